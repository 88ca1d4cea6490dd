// Stand-in for Forge's @Cancelable: marks events that listeners may cancel.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface Cancelable {
}
