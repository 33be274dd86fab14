// Stand-in for the host mod's (OldAnimationsMod) CosmeticInfo: the id, name and colour option of one
// of its cosmetics.
package com.spiderfrog.gadgets.cosmetic;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CosmeticInfo {

    int id();

    String displayname();

    boolean activatergb() default false;
}
