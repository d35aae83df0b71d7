/** Stand-in for the inventory plug-in. */
module renrifen.inventory {
	requires renrifen.core;

	exports com.renrifen.inventory.commands;
}
