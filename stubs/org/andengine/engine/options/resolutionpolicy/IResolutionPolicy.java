package org.andengine.engine.options.resolutionpolicy;

/** Stand-in for AndEngine's IResolutionPolicy: with no renderer, nothing is measured. */
public interface IResolutionPolicy {
}
