/*
 * Checks that a key pressed while paused is not read until the MIDlet resumes, and then moves the
 * cursor one cell.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class PauseTest
{

  @Test
  public void noFrameRunsWhilePausedAndTheGameGoesOnAfter()
  throws Exception
  {
    Phone.play();
    MIDletBridge.getMIDletAccess(FW.midlet).pauseApp();
    Thread.sleep(100);
    Game.canvas.keyPressed(Game.canvas.getKeyCode(Canvas.RIGHT));
    Thread.sleep(300);
    assertEquals(8, Game.kurzorx);

    MIDletBridge.getMIDletAccess(FW.midlet).startApp();
    // pressedKey stays set through the pause, so its clearing shows the resumed loop has read it.
    Phone.until(() -> Game.pressedKey == 0);
    Phone.settle();
    assertEquals(24, Game.kurzorx);
  }
}
