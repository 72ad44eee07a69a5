/*
 * Adds no members to BaseEntity; it only gives it a separate type.
 */
package com.evtevia.pda.sdk.entity.base.idauth;

import com.evtevia.pda.sdk.entity.BaseEntity;

public class ChgAuthVerify extends BaseEntity {

}
