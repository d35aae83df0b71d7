package com.renrifen;

/** Stand-in. */
public interface RenriFenPlugin {

	String getId();

	void initialize(MUD mud);
}
