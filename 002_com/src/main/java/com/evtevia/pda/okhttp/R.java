package com.evtevia.pda.okhttp;

public final class R {
}
