// Stands in for Fabric's Kit, the base of what Fabric.with is given.
package io.fabric.sdk.android;

public abstract class Kit {
}
