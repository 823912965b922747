/*
 * An empty BaseEvent implementation whose type alone carries the meaning.
 */
package com.qualelin.study.model.event;

import com.qualelin.study.base.BaseEvent;

public class LogoutEvent implements BaseEvent {
}
