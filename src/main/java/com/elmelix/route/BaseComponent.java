/*
 * Base for components that answer routed calls: a subclass supplies an IComponentAction, and
 * handleCall passes the call's action name and SFPR to it and sends the result back under the call
 * id.
 */
package com.elmelix.route;

import com.sf.pr.core.component.PRResult;
import com.sf.pr.core.component.SFPR;

public abstract class BaseComponent {

    protected IComponentAction actionHandle = null;

    public BaseComponent() {
        actionHandle = getComponentAction();
    }

    public abstract IComponentAction getComponentAction();

    public boolean handleCall(SFPR sfpr) {

        // A handler that was null at construction is fetched again here; if it is still null the
        // call returns without any result being sent.
        if (null == actionHandle) {
            actionHandle = getComponentAction();
            if (null == actionHandle) {

                return false;
            }
        }
        PRResult mPRResult;
        try {

            String action = sfpr.getActionName();
            mPRResult = actionHandle.call(action, sfpr);
            if (mPRResult != null) {
                SFPR.sendPRResult(sfpr.getCallId(), mPRResult);
            } else {
                SFPR.sendPRResult(sfpr
                        .getCallId(), PRResult.error("CCAction call result is Empty."));
            }
        } catch (Exception e) {
            SFPR.sendPRResult(sfpr.getCallId(), PRResult.error(e
                    .getMessage()));
        }
        return false;
    }
}
