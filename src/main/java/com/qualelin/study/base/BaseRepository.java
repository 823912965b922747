/*
 * Empty marker interface; it declares no methods.
 */
package com.qualelin.study.base;

public interface BaseRepository {

}
