// The board position of a turned card: column v and row h, -1 when no card is turned.
public class Cell
{

  public int v;
  public int h;
}
