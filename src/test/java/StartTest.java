/*
 * Checks that loading stops at the intro with no game running, and that a key then deals a board
 * of at most six by six cells.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest
{

  @Test
  public void loadingEndsInTheIntroAndAKeyDealsABoardOfPairs()
  throws Exception
  {
    Phone.start();
    Thread.sleep(300);
    assertEquals(0, Game.gamerunning);

    Game.canvas.keyPressed(48);
    Phone.until(() -> Game.gamerunning == -1);
    assertEquals(Math.min(6, Game.buffer.getWidth() / 16), Game.max_gy_hor + 1);
    assertEquals(Math.min(6, Game.buffer.getHeight() / 16), Game.max_gy_ver + 1);
    int[] dealt = new int[18];
    for (int col = 0; col <= Game.max_gy_hor; col++)
    {
      for (int row = 0; row <= Game.max_gy_ver; row++)
      {
        dealt[Game.tabla[col][row]]++;
      }
    }
    int cells = (Game.max_gy_hor + 1) * (Game.max_gy_ver + 1);
    for (int value = 0; value < 18; value++)
    {
      // tablageneralas draws only from the pool's first cells entries, which hold values 0 to
      // cells/2 - 1 twice each, so higher values never appear.
      assertEquals("value " + value, value < cells / 2 ? 2 : 0, dealt[value]);
    }
  }
}
