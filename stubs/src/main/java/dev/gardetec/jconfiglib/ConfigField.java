// Stand-in for the maker's config library: a field kept in the config file.
package dev.gardetec.jconfiglib;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ConfigField {
    String comment();
}
