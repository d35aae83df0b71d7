package com.renrifen.action.cooked;

/** Stand-in. */
public enum ParameterType {
	MOBILE, INDEX, AMOUNT, TARGET_NAME, TEXT, ANY
}
