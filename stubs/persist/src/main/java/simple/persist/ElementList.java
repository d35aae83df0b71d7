package simple.persist;

import java.lang.annotation.*;

/** Stand-in: from the elements named entry. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ElementList {
	String entry();
}
