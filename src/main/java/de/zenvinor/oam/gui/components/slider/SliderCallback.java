/*
 * Callback contract through which a slider reads, stores and labels an integer value.
 */
package de.zenvinor.oam.gui.components.slider;

public interface SliderCallback {
	
	void setValue(int i);
	int getValue();
	String getTitle(int i);
}
