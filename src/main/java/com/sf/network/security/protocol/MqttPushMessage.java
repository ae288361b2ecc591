package com.sf.network.security.protocol;

import java.nio.ByteBuffer;

/**
 * A message the server pushes: its type (1 app message, 0/10 SDK message with/without confirm,
 * 100 stop), its source and the content, AES-encrypted on the wire.
 */
public class MqttPushMessage extends MqttExpand {
	private static final long serialVersionUID = 1L;
	private byte messageType;
	private int source;
	private String content;

	public MqttPushMessage(long seq) {
		super(CMD_PUSH_MESSAGE, seq);
	}

	public MqttPushMessage(ByteBuffer st) {
		super(CMD_PUSH_MESSAGE, st.getLong());
		messageType = st.get();
		source = st.getInt();
		content = byteToStringEx(st);
	}

	@Override
	protected byte[] encodeExpandVariableHeader() {
		return new byte[0];
	}

	@Override
	protected byte[] encodeExpandPayload() {
		return objectsToByte(messageType, source, stringToByteEx(content == null ? "" : content));
	}

	public byte getMessageType() {
		return messageType;
	}

	public void setMessageType(byte messageType) {
		this.messageType = messageType;
	}

	public int getSource() {
		return source;
	}

	public void setSource(int source) {
		this.source = source;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public String toString() {
		return super.toString() + " messageId = " + messageId + " messageType = " + messageType;
	}
}
