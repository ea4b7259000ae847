package springen.sprmodel;

import app.data.Record;

// Stand-in for springen.sprmodel.TeilnehmerSpr, the participant of the sister
// jumping program (WinSpringen), which is not available. WinLaufen's XML export
// casts a Record to it for jumping competitions; only the members WinLaufen
// calls are here.

public class TeilnehmerSpr extends Record
{
    private String laufzeitPlusRstd = new String();  // run time plus time behind
    private double noteAusSpr;                       // score from the jumping part
    private double gesamtnote;                       // total score
    private double gesamtnoteNK;                     // total score, Nordic combined

    public final String getLaufzeitPlusRstd()
    {
        return laufzeitPlusRstd;
    }

    public final double getNoteAusSpr()
    {
        return noteAusSpr;
    }

    public final double getGesamtnote()
    {
        return gesamtnote;
    }

    public final double getGesamtnoteNK()
    {
        return gesamtnoteNK;
    }
}
