// Stand-in for AndEngine's Text: keeps its font, text and horizontal anchor; nothing is laid out.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final Font mFont;
	private CharSequence mText;
	private float mAnchorCenterX = 0.5f;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		this.mFont = pFont;
		this.mText = pText;
	}

	public void setText(final CharSequence pText) {
		this.mText = pText;
	}

	public void setAnchorCenterX(final float pAnchorCenterX) {
		this.mAnchorCenterX = pAnchorCenterX;
	}
}
