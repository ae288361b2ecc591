package com.sf.pr.core.component;

/**
 * A module reachable by name through SFPR. handleCall returns true when it will send the result
 * later (SFPR.sendPRResult), false when it already sent it.
 */
public interface IComponent {

  boolean handleCall(SFPR sfpr);
}
