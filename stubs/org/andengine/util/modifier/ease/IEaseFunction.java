package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's IEaseFunction: accepted by the modifiers, which move linearly. */
public interface IEaseFunction {
}
