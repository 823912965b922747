/*
 * Empty marker interface; it declares no methods, so implementing it adds no behaviour.
 */
package com.qualelin.study.base;

public interface BaseEvent {

}
