import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;

// Record store helpers for Game: open, read, close, delete and add.
public class Records
{

  public static RecordStore open(String name)
  throws Exception
  {
    return RecordStore.openRecordStore(name, true);
  }

  public static String read(RecordStore store, int id)
  throws Exception
  {
    try
    {
      return new String(store.getRecord(id));
    }
    catch (InvalidRecordIDException e)
    {
      // No such record yet reads as no number.
      return "";
    }
  }

  public static void close(RecordStore store)
  throws Exception
  {
    store.closeRecordStore();
  }

  public static void delete(String name)
  throws Exception
  {
    RecordStore.deleteRecordStore(name);
  }

  public static void add(RecordStore store, String text)
  throws Exception
  {
    byte[] data = text.getBytes();

    store.addRecord(data, 0, data.length);
  }
}
