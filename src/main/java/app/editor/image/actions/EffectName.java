package app.editor.image.actions;

/** Holds an effect name. */
public class EffectName {
	/**
	 * Set once in the constructor. It may be null when EffectNameMapper is given a null input.
	 */
	public final String value; 

	public EffectName(String value) {
		this.value = value; 
	}
	
}
