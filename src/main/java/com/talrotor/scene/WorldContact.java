/*
 * Box2D contact listener that plays the coin sound when a body typed "coin" meets one typed "wall"
 * fast enough. Bodies are identified through their user data, a String map whose "type" entry is
 * set when level entities are built. Of the four callbacks only beginContact does work; the
 * relative speed it computes is kept in fields between calls.
 */
package com.talrotor.scene;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.talrotor.manager.SFXManager;
import com.miveza.activity.GameActivity;

import java.util.HashMap;

public class WorldContact implements ContactListener {
		protected final GameActivity mParent;
		protected final GameScene mGame;
		private Vector2 mScratchVector1;
		private Vector2 mScratchVector2;
		private float force;
		public WorldContact(final GameActivity pParent, final GameScene game){
			mParent = pParent;
			mGame = game;
		}
		
    /**
     * Order-independent match: true when the two actual types equal the expected pair in either
     * order and Box2D reports the fixtures touching; a null actual type gives false.
     */
    public boolean isTouching(final Contact pContact, final String pActualA, final String pExpectedA, final String pActualB,  final String pExpectedB) 

    {

       return  pActualA != null && pActualB != null  
    		   					&& (((pActualB.equals(pExpectedA) && pActualA.equals(pExpectedB))

       							|| (pActualA.equals(pExpectedA) && pActualB.equals(pExpectedB))))

              						&& pContact.isTouching();

    }
    /**
     * Looks the key up in A's map first and falls back to B's, returning null when neither holds
     * it.
     */
    public String findUserData( final HashMap<String,String> pA, final HashMap<String,String> pB,final String pExpected) 

    {

       return pA.containsKey(pExpected)? pA.get(pExpected) : (pB.containsKey(pExpected)? pB.get(pExpected) : null);

    }
	@Override
	public void beginContact(Contact contact) {
		// Assumes both bodies carry a String map as user data; a body without one makes the type
		// lookups below throw.
		HashMap<String,String> userA= (HashMap<String,String>)contact.getFixtureA().getBody().getUserData();
		HashMap<String,String> userB= (HashMap<String,String>)contact.getFixtureB().getBody().getUserData();
		// relative speed of the two bodies at the contact point
		mScratchVector1 = contact.getWorldManifold().getPoints()[0];
		// Velocity of each body at the first contact point, A minus B; sub changes the returned
		// vector in place. A static wall at rest and a coin moving at (0, -25) give a difference
		// of length 25.
		mScratchVector2 = contact.getFixtureA().getBody().getLinearVelocityFromWorldPoint(mScratchVector1);
		mScratchVector2.sub(contact.getFixtureB().getBody().getLinearVelocityFromWorldPoint(mScratchVector1));
		force = mScratchVector2.len(); 
		// With that example 25 exceeds the threshold of 20, so the sound plays; slower contacts
		// stay silent.
		if (force > 20 && isTouching(contact,userA.get("type"),"wall",userB.get("type"),"coin")) {
			SFXManager.playsCoinSound(1f, 1f);
		}
	}

	@Override
	public void endContact(Contact contact) {

	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
			
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {

	}
}
