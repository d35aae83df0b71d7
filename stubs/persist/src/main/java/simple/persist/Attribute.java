package simple.persist;

import java.lang.annotation.*;

/** Stand-in: from the attribute named as the field. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Attribute {
}
