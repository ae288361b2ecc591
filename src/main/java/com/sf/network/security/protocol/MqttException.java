package com.sf.network.security.protocol;

/**
 * Unchecked failure while encoding or decoding a push packet.
 */
public class MqttException extends RuntimeException {
	private static final long serialVersionUID = 3000150398937463489L;

	public MqttException(Throwable cause) {
		super(cause);
	}
}
