/*
 * Checks that each arrow press moves the cursor one 16-pixel cell and that a step past any board
 * edge is undone, leaving it on an edge cell's centre.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class CursorTest
{

  @Test
  public void movesOneCellAKeyAndStaysOnTheBoard()
  throws Exception
  {
    Phone.play();
    Phone.action(Canvas.LEFT);
    Phone.action(Canvas.UP);
    Phone.settle();
    assertEquals(8, Game.kurzorx);
    assertEquals(8, Game.kurzory);

    Phone.action(Canvas.RIGHT);
    Phone.action(Canvas.DOWN);
    Phone.settle();
    assertEquals(24, Game.kurzorx);
    assertEquals(24, Game.kurzory);

    // Eight steps from cell 1 overshoot the last index, at most 5, so the cursor ends on the last
    // centre.
    for (int i = 0; i < 8; i++)
    {
      Phone.action(Canvas.RIGHT);
      Phone.action(Canvas.DOWN);
    }
    Phone.settle();
    assertEquals(Game.max_gy_hor * 16 + 8, Game.kurzorx);
    assertEquals(Game.max_gy_ver * 16 + 8, Game.kurzory);
  }
}
