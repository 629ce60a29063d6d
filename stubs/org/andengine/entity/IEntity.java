package org.andengine.entity;

/** Stand-in for AndEngine's IEntity: the properties that the modifiers change. */
public interface IEntity {
	float getX();

	float getY();

	void setX(float pX);

	void setY(float pY);

	void setPosition(float pX, float pY);

	void setAlpha(float pAlpha);

	float getRotation();

	void setRotation(float pRotation);

	void setRotationCenter(float pRotationCenterX, float pRotationCenterY);

	void setScale(float pScale);
}
