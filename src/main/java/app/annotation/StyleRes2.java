/*
 * Annotates methods with an int kept in class files and readable by reflection; the default is 0.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface StyleRes2 {
    int value() default 0;
}
