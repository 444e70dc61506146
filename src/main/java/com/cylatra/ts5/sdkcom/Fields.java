package com.cylatra.ts5.sdkcom;

/**
 * Abstract enum base with no members of its own; setCondition uses a subclass's toString as the
 * field name.
 */
public abstract class Fields extends ComEnum {
}
