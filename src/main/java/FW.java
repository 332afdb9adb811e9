import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

// The MIDlet that the phone starts: it shows M and runs M's game loop on a thread of its own.
public class FW extends MIDlet
{

  public static FW fw;
  // -1 while the phone has paused the MIDlet, else 0. The game thread spins on it, so it is volatile.
  public static volatile int MP;

  protected void startApp()
  {
    MP = 0;
    // Only the first start builds the game; a later one is a resume.
    if ((fw != null ? 0 : 1) != 0)
    {
      fw = this;
      M.T = new M();
      M.I = Image.createImage(M.T.getWidth(), M.T.getHeight());
      M.G = M.I.getGraphics();
      Display.getDisplay(this).setCurrent(M.T);
      new Thread(M.T).start();
    }
  }

  protected void pauseApp()
  {
    MP = -1;
  }

  protected void destroyApp(boolean unconditional)
  {
    notifyDestroyed();
  }
}
