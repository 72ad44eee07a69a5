package com.evtevia.pda.hardware.model.founation.safetyunit;
public interface ISafetyUnit {
}
