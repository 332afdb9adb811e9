import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

// The MIDlet that the phone starts: it shows Game and runs Game's loop on a thread of its own.
public class FW extends MIDlet
{

  public static FW midlet;
  // -1 while the phone has paused the MIDlet, else 0. The game thread spins on it, so it is volatile.
  public static volatile int paused;

  protected void startApp()
  {
    paused = 0;
    // Only the first start builds the game; a later one is a resume.
    if (midlet == null)
    {
      midlet = this;
      Game.canvas = new Game();
      Game.buffer = Image.createImage(Game.canvas.getWidth(), Game.canvas.getHeight());
      Game.graphics = Game.buffer.getGraphics();
      Display.getDisplay(this).setCurrent(Game.canvas);
      new Thread(Game.canvas).start();
    }
  }

  protected void pauseApp()
  {
    paused = -1;
  }

  protected void destroyApp(boolean unconditional)
  {
    notifyDestroyed();
  }
}
