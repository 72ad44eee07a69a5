package com.evtevia.pda.hardware.model.founation.safetyunit2;
public interface ISafetyUnit2 {
}
