// Text helpers for Game.
public class Text
{

  // Gives the number that text holds, or 0 when it holds none.
  public static int parseInt(String text)
  {
    try
    {
      return Integer.parseInt(text);
    }
    catch (NumberFormatException e)
    {
      return 0;
    }
  }
}
