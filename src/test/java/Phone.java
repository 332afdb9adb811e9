import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;

import org.microemu.app.Headless;

// Starts FW as the phone does, in the emulator with no display, and feeds Game keys as the phone does.
public class Phone
{

  // Starts the MIDlet and waits for the intro, which comes once loading is done.
  public static void start()
  throws Exception
  {
    Headless.main(new String[] {"--appclassloader", "system", "FW"});
    until(() -> Game.max_gy_hor != 0);
  }

  // Starts the MIDlet and closes the intro with a key, so that a game runs.
  public static void play()
  throws Exception
  {
    start();
    Game.canvas.keyPressed(48);
    until(() -> Game.gamerunning == -1);
  }

  public static void until(BooleanSupplier done)
  throws Exception
  {
    long end = System.currentTimeMillis() + 10000;

    while (!done.getAsBoolean())
    {
      if (System.currentTimeMillis() > end)
      {
        throw new AssertionError("timed out");
      }
      Thread.sleep(2);
    }
  }

  // Presses and releases a key and waits until Game has read it.
  public static void key(int keyCode)
  throws Exception
  {
    Game.canvas.keyPressed(keyCode);
    Game.canvas.keyReleased(keyCode);
    until(() -> Game.pressedKey == 0);
  }

  public static void action(int gameAction)
  throws Exception
  {
    key(Game.canvas.getKeyCode(gameAction));
  }

  // '0' is no game action: once Game has read it, all that the keys before it did is done.
  public static void settle()
  throws Exception
  {
    key(48);
  }

  public static void moveTo(int col, int row)
  throws Exception
  {
    while (Game.kurzorx / 16 != col)
    {
      action(Game.kurzorx / 16 < col ? Canvas.RIGHT : Canvas.LEFT);
    }
    while (Game.kurzory / 16 != row)
    {
      action(Game.kurzory / 16 < row ? Canvas.DOWN : Canvas.UP);
    }
  }

  public static void pick(int col, int row)
  throws Exception
  {
    moveTo(col, row);
    action(Canvas.FIRE);
    settle();
  }

  // Picks every pair in turn, until the game ends and the end menu waits.
  public static void clearBoard()
  throws Exception
  {
    for (int col = 0; col <= Game.max_gy_hor; col++)
    {
      for (int row = 0; row <= Game.max_gy_ver; row++)
      {
        if (Game.tabla[col][row] != 255)
        {
          pick(col, row);
          int[] pair = partner(col, row);
          pick(pair[0], pair[1]);
        }
      }
    }
  }

  // The other cell that holds the same card as col, row.
  public static int[] partner(int col, int row)
  {
    for (int c = 0; c <= Game.max_gy_hor; c++)
    {
      for (int r = 0; r <= Game.max_gy_ver; r++)
      {
        if ((c != col || r != row) && Game.tabla[c][r] == Game.tabla[col][row])
        {
          return new int[] {c, r};
        }
      }
    }
    return null;
  }
}
