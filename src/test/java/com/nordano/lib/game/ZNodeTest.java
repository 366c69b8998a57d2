/*
 * Plain JUnit tests of ZNode geometry and drawing: the frame and centre under scaling, which
 * points pointInside accepts, and that a hidden node draws nothing.
 */
package com.nordano.lib.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import org.junit.Test;

public class ZNodeTest {
	@Test
	public void frameAndCentresFollowTheScale() {
		ZNode node = new ZNode("node");
		node.setScreenFrame(new Rectangle(10, 20, 100, 40));
		assertEquals(10, node.x, 0);
		assertEquals(20, node.y, 0);
		assertEquals(100, node.width, 0);
		assertEquals(40, node.height, 0);
		assertEquals(60, node.getCenterX(), 0);
		assertEquals(40, node.getCenterY(), 0);

		node.scaleX = 0.5f;
		node.setCenter(200, 100);
		// The centre uses the scaled width: 100 * 0.5 = 50, so x is 200 - 25 = 175. The height is
		// unscaled, so y is 100 - 20 = 80.
		assertEquals(175, node.x, 0);
		assertEquals(80, node.y, 0);

		ZNode other = new ZNode("other");
		other.setScreenFrame(new Rectangle(0, 0, 20, 10));
		other.setSameCenter(node);
		// The node's centre is (200, 100), so the 20 by 10 node lands at 190, 95.
		assertEquals(190, other.x, 0);
		assertEquals(95, other.y, 0);
	}

	@Test
	public void pointsOnTheEdgeAreOutside() {
		ZNode node = new ZNode("node");
		node.setScreenFrame(new Rectangle(10, 20, 100, 40));
		// pointInside takes coordinates relative to the node and excludes its edges.
		assertTrue(node.pointInside(1, 1));
		assertTrue(node.pointInside(99, 39));
		assertFalse(node.pointInside(0, 20));
		assertFalse(node.pointInside(50, 40));
	}

	@Test
	public void anInvisibleNodeIsNotDrawn() {
		ZNode node = new ZNode("node");
		node.initWithFrame(new Rectangle(10, 20, 100, 40), new TextureRegion());
		RecordingBatch batch = new RecordingBatch();
		node.zdraw(batch, 1);
		assertEquals(1, batch.bounds.size());
		node.visible = false;
		node.zdraw(batch, 1);
		assertEquals(1, batch.bounds.size());
	}
}
