/*
 * An empty subclass of BaseEntity with no fields, so only its type distinguishes it.
 */
package com.qualelin.study.model.event;

import com.qualelin.study.base.BaseEntity;

public class ManualLogoutEvent extends BaseEntity {
}
