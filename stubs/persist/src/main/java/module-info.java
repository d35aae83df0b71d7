/** Stand-in for simple.persist. */
module simple.persist {
	requires transitive java.xml;

	exports simple.persist;
}
