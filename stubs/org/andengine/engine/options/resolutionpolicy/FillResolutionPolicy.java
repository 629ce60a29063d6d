package org.andengine.engine.options.resolutionpolicy;

/** Stand-in for AndEngine's FillResolutionPolicy: the surface fills the view. */
public class FillResolutionPolicy implements IResolutionPolicy {
}
