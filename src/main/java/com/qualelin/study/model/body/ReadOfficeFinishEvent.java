/*
 * An empty BaseEvent implementation whose type alone carries the meaning.
 */
package com.qualelin.study.model.body;

import com.qualelin.study.base.BaseEvent;

public class ReadOfficeFinishEvent implements BaseEvent {
}
