package com.renrifen.behavior;

import com.renrifen.action.cooked.ParameterType;

import java.util.HashMap;

/** Stand-in. */
public class Context extends HashMap<ParameterType, Object> {
}
