/*
 * Sorts and splits records by a numeric field code, taking either a flat list of records or a
 * vector of record groups and returning a vector of groups. collect turns each record into a
 * Comparable key for the chosen code and drops records that fail that code's filter. sortAndSplit
 * then orders the keys and emits either one ordered group or one group per run of equal keys, and
 * groupOn applies this to a flat list or to each group of a nested one. The public methods chain
 * groupOn calls: sort passes keep only element 0 and pass it on, while split passes refine every
 * group. The fields descending, fieldIndex, groupField and position are read inside collect and
 * sortAndSplit, so they must be set before a call and they stay set afterwards.
 */
package app.data;

import app.strings.StringPool;
import java.util.Vector;

//------------------------------------------------------------------------
// Group builder class: responsible for grouping operations on records
// stored in a Vector. It operates upon a vector of Records, or a
// hierarchical vector of vectors of records.
//------------------------------------------------------------------------

public class GroupBuilder
{
  /**
   * Index passed to rankText, dateAt and stampAt by field codes 7, 66 and 144; it stays 0 until
   * setFieldIndex changes it.
   */
  protected int fieldIndex = 0;
  /**
   * When true, sortAndSplit orders keys from high to low; applyOperations clears it itself when
   * the main field is 17.
   */
  private boolean descending;
  /**
   * Argument to entry, entryValue, hits and rankAt under field codes 40 to 42.
   */
  private int     groupField;
  /**
   * Index read by field codes 18, 661, 664 and 666; repeatGroup and groupByMode overwrite it on
   * each pass, and the last value remains after the call.
   */
  private int position = 0;

//------------------------------------------------------------------------

  public final void setDescending( boolean enabled )
  {
    descending = enabled;
  }

///------------------------------------------------------------------------

  public final void setFieldIndex( int index )
  {
    fieldIndex = index;
  }

//-----------------------------------------------------------------------

  public final void setGroupField( int index )
  {
    groupField = index;
  }

//------------------------------------------------------------------------
// Group a vector on a selected field

  public final Vector groupBy( Vector in, int mainField )
  {
    // With no split fields this only sorts: a flat list comes back as a vector holding one sorted
    // group, and a main field of 0 returns the input unchanged.
    return applyOperations( in, 0, 0, 0, mainField );
  }

//------------------------------------------------------------------------
// Group a vector on two fields

  public final Vector groupByPair( Vector in, int mainField, int subField )
  {
    // The first field splits and the second sorts inside each group; e.g. splitting on 3 and
    // sorting on 9 gives one group per distinct trimmed name, each ordered by points, with records
    // whose points are not positive left out.
    return applyOperations( in, mainField, 0, 0, subField );
  }

//------------------------------------------------------------------------
// Group a matrix of flat tables on five levels

  public final Vector groupByLevels( Vector in, int gp1, int gp2, int gp3,
                                     int gp4, int mainField )
  {
    // Sorts run from mainField through gp4 and gp3 to gp2, each on the single list left by the one
    // before, so the last sort decides the order; only gp1 splits.
    Vector out = in;

    // A zero code skips its pass. Each pass that runs keeps element 0 of groupOn's result: for a
    // flat list that is the whole sorted list minus records the filter dropped, but for nested
    // input the other groups are discarded.
    if( mainField != 0 )
    {
      out = groupOn( in,mainField,false );
      out = ( Vector )out.elementAt( 0 );  // chain to next level
    }

    if( gp4 != 0 )
    {
      out = groupOn( out, gp4, false );
      out = ( Vector )out.elementAt( 0 );  // chain to next level
    }

    if( gp3 != 0 )
    {
      out = groupOn( out, gp3, false );
      out = ( Vector )out.elementAt( 0 );  // chain to next level
    }

    if( gp2 != 0 )
    {
      out = groupOn( out, gp2, false );
      out = ( Vector )out.elementAt( 0 );  // chain to next level
    }

    // gp1 is the only pass with splitting on, turning the list into one group per distinct key
    // value.
    if( gp1 != 0 )
    {
      out = groupOn( out, gp1, true );
    }
    else
    {
      // Without a split field the sorted list is wrapped so callers still get a vector of groups.
      Vector wrap = new Vector();
      wrap.addElement( out );
      out = wrap;
    }

    return out;
  }

//-----------------------------------------------------------------------
// Apply grouping to a set of records, either flat or grouped.
// The records are first sorted on a base field, then split on up to
// three fields and finally sorted on the main field.

  public final Vector applyOperations( Vector in, int gp1, int gp2, int gp3,
                                       int mainField )
  {
    Vector out = null;
    // Field code for the preliminary sort: 8 sorts by trimmed nickname and keeps every record,
    // while 5, chosen when the main field is 23 or 24, sorts by rank and drops records whose rank
    // is not positive.
    int atLevel = 8;

    if( mainField != 0 )
    {
      if( mainField == 23 || mainField == 24 )
        atLevel = 5;

      // Keeping element 0 leaves a single list, so the split passes below start from one list even
      // when the input was nested.
      out = groupOn( in, atLevel, false );
      out = ( Vector )out.elementAt( 0 );  // chain to next level
    }
    else
    {
      // With no main field nothing is sorted; the input, flat or nested, goes straight to the
      // split passes and is returned as is if none is set.
      out = in;
    }

    // Split on up to three levels.

    if( gp1 != 0 )
    {
      // Split passes refine groups instead of nesting them: groupOn appends every group's
      // subgroups to one output, so splitting the list a, b, c where a and c share the lower key
      // gives [[a, c], [b]], and a second split divides each of those further.
      out = groupOn( out, gp1, true );
    }

    if( gp2 != 0 )
    {
      out = groupOn( out, gp2, true );
    }

    if( gp3 != 0 )
    {
      out = groupOn( out, gp3, true );
    }

    // Finally sort on the main field.

    if( mainField != 0 )
    {
      // Field 17 always sorts ascending; this clears the instance flag, so later calls also sort
      // ascending until setDescending(true) is called again.
      if( mainField == 17 )
        descending = false;

      // recordStep has an empty body and is final, so this call has no effect.
      recordStep( gp3, mainField );

      // Sorts inside each group without splitting, keeping the boundaries from the split passes; a
      // group in which no record passes the main field's filter vanishes, and if all vanish the
      // result is one empty group.
      out = groupOn( out, mainField, false );
    }

    return out;
  }

//------------------------------------------------------------------------
// Hook called before the final sort, does nothing

  protected final void recordStep( int gp, int mainField )
  {
  }

//------------------------------------------------------------------------
// Macro to group one set of records (if it is a flat list) or
// one set of sets of records (if grouped) on a selected field.

  private Vector groupOn( Vector in, int mainField, boolean guard )
  {
    // collect appends groups to this vector directly across all input groups.
    Vector out = new Vector();
    Vector g = null;

    // For a flat list the first element is a record, so the whole list is collected once and the
    // loop stops; for a nested list each inner vector is collected in turn and its groups appended
    // in order.
    for( int i = 0; i < in.size(); i++ )
    {
      if( in.elementAt( i ) instanceof Vector )
      {
        g = ( Vector )in.elementAt( i );
        collect( out, g, mainField, guard );
      }
      else  // single vector
      {
        collect( out, in, mainField, guard );
        break;
      }
    }

    // Guarantees at least one element, which is why callers can take elementAt(0) without a check;
    // this applies to empty input and to input where every record failed the filter.
    if( out.size() == 0 )
      out.addElement( new Vector() );  // empty vector

    return out;
  }

//-----------------------------------------------------------------------
// Group two or more times consecutively on the same field, repeating until
// all groups are singles.

  protected final Vector repeatGroup( Vector in, int gp1, int mainField )
  {
    Vector out = in;  // references

    // Optional first split; without it the passes below start from the input itself.
    if( gp1 != 0 )
      out = groupOn( in, gp1, true );

    // mainField is a pass limit here, not a field code: pass i splits every group on cell(i), so a
    // limit of 3 splits on cells 0, 1 and 2 at most, stopping early once no group holds more than
    // one record.
    for( int i = 0; i < mainField; i++ )
    {
      // Must be set before groupOn because field code 18 reads rec.cell(position).
      position = i;
      out = groupOn( out, 18, true );

      // Tested after each pass; groups of several records can remain if the limit runs out first,
      // and a limit of 0 or less returns the input or the gp1 split untouched.
      if( allSingle( out ) == true )
        break;
    }

    return out;
  }

//------------------------------------------------------------------------
// Group a matrix on win/loss draw/walkover classes

  public final Vector groupByMode( Vector in, int mainField,
                                   boolean walkovers, boolean byedraw )
  {
    Vector v = null;
    Vector out = in;  // references
    // Codes for the two sort stages: the first reads a per-position count at position, the second
    // a total. By default they are 661 (winsAt) and 660 (draws).
    int wl = 661, dw = 660;

    // walkovers selects 664 (drawsAt) and 663 (byes).
    if( walkovers )
    {
      wl = 664;
      dw = 663;
    }

    // byedraw is tested last, so when both flags are true it takes precedence, selecting 666
    // (lossesAt) and 665 (walkovers).
    if( byedraw )
    {
      wl = 666;
      dw = 665;
    }

    // Six sorts on positions 5 down to 0, each on the single list left by the one before; position
    // 0 is sorted last, so its counts decide the order. A record with a negative count at any
    // position is dropped at that pass.
    for( int i = 5; i >= 0; i-- )
    {
      position = i;
      v = ( Vector )groupOn( out, wl, false );
      out = ( Vector )v.elementAt( 0 );  // chain to next level
    }

    // This total sort keeps only records whose count is positive, so records with zero draws, byes
    // or walkovers drop out; if none remain, element 0 is an empty list.
    v = ( Vector )groupOn( out, dw, false );
    out = ( Vector )v.elementAt( 0 );

    // A nonzero mainField splits the result into groups; otherwise it is wrapped as one group so
    // the return is always a vector of groups.
    if( mainField != 0 )
    {
      out = groupOn( out, mainField, true );
    }
    else
    {
      v = new Vector();
      v.addElement( out );
      out = v;
    }

    return out;
  }

//------------------------------------------------------------------------
// Utility to check if all sets in a vector of vectors contain
// at most one element.

  private boolean allSingle( Vector in )
  {
    Vector s = null;

    // An empty vector gives true; each element is cast to Vector, so the input must already be
    // grouped.
    for( int i = 0; i < in.size(); i++ )
    {
      s = ( Vector )in.elementAt( i );
      if( s.size() > 1 )
        return false;
    }

    return true;
  }

//-----------------------------------------------------------------------
// Macro to collect the sort keys taken from the selected field inside each
// record. First collect all keys and matching records from the input vector,
// then sort and populate the output vector in the sorted order.
// If guard is true, a split is performed every time keys differ in value.

  protected final void collect( Vector out, Vector in, int mainField,
                          boolean guard )
  {
    // keys and records are parallel: every case adds to both together, so index i of one belongs
    // to index i of the other, which sortAndSplit relies on.
    Vector keys = new Vector();    // of comparables
    Vector records = new Vector(); // of records
    Record rec = null;
    Round round = null;
    // One date parser per call; the date cases call parseDate twice per record, once to test and
    // once for the key.
    DateUtil du = new DateUtil();
    int x = 0;

    // Each case reads one value per record and keeps the record only if it passes that case's
    // filter; a dropped record is absent from every group built here.
    switch( mainField )
    {
      // Split on result value

      case 1:
        // No filter: every record gets its result value boxed as an Integer key.
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );
          x = rec.result().value();

          keys.addElement( new Integer( x ) );
          records.addElement( rec );  // same position
        }

        break;

      case 2:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.result().extra().value() > 0 )
          {
            x = rec.result().extra().value();

            keys.addElement( new Integer( x ) );
            records.addElement( rec );
          }
        }

        break;

      // Split on name.

      case 3:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          // The filter tests the untrimmed length but the key is trimmed, so a name of only spaces
          // is kept with an empty key; codes 4 and 45 do the same, whereas 25 to 29 and 32 test
          // the trimmed text.
          if( rec.name().length() > 0 )
          {
            keys.addElement( rec.name().trim() );
            records.addElement( rec );
          }
        }

        break;

      // Split on code

      case 4:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.code().length() > 0 )
          {
            keys.addElement( rec.code().trim() );
            records.addElement( rec );
          }
        }

        break;

      // Directly use the current rank field.

      case 5:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          // Only positive ranks are kept; the object returned by rank() is itself the key.
          if( rec.rank().intValue() > 0 )
          {
            keys.addElement( rec.rank() );
            records.addElement( rec );  // same key
          }
        }

        break;

      // Split on start dates.

      case 6:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          // The record needs a non-empty start date that parses; the parsed result, not the text,
          // is the key.
          if( rec.startDate().length() > 0 &&
              du.parseDate( rec.startDate() ) != null )
          {
            keys.addElement( du.parseDate( rec.startDate() ) );
            records.addElement( rec );
          }
        }

        break;

      // Split on rank date.

      case 7:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          // Reads rankText at fieldIndex, so setFieldIndex must be called first when index 0 is
          // not wanted.
          if( rec.rankText( fieldIndex ).length() > 0 &&
              du.parseDate( rec.rankText( fieldIndex ) ) != null )
          {
            keys.addElement( du.parseDate( rec.rankText( fieldIndex ) ) );
            records.addElement( rec );
          }
        }

        break;

      // Split on nick name.

      case 8:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          // No filter, even for an empty nickname, which is why applyOperations can use this code
          // for its preliminary sort without losing records.
          keys.addElement( rec.nickname().trim() );
          records.addElement( rec );
        }

        break;

      // Split on points.

      case 9:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.points() > 0 )
          {
            keys.addElement( new Integer( rec.points() ) );
            records.addElement( rec );
          }
        }

        break;

      // Split on goals.

      case 10:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.goals() > 0 )
          {
            keys.addElement( new Integer( rec.goals() ) );
            records.addElement( rec );
          }
        }

        break;

      // Split on end date.

      case 11:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.endDate().length() > 0 &&
              du.parseDate( rec.endDate() ) != null )
          {
            keys.addElement( du.parseDate( rec.endDate() ) );
            records.addElement( rec );
          }
        }

        break;

      // Split on birth date.

      case 12:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.birthDate().length() > 0 &&
              du.parseDate( rec.birthDate() ) != null )
          {
            keys.addElement( du.parseDate( rec.birthDate() ) );
            records.addElement( rec );
          }
        }

        break;

      // Split on join date.

      case 13:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.joinDate().length() > 0 &&
              du.parseDate( rec.joinDate() ) != null )
          {
            keys.addElement( du.parseDate( rec.joinDate() ) );
            records.addElement( rec );
          }
        }

        break;

      // Split on leave date.

      case 14:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.leaveDate().length() > 0 &&
              du.parseDate( rec.leaveDate() ) != null )
          {
            keys.addElement( du.parseDate( rec.leaveDate() ) );
            records.addElement( rec );
          }
        }

        break;

      // Split on signature date

      case 15:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.signDate().length() > 0 &&
              du.parseDate( rec.signDate() ) != null )
          {
            keys.addElement( du.parseDate( rec.signDate() ) );
            records.addElement( rec );
          }
        }

        break;

      // Split on seed field

      case 16:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.seed().intValue() > 0 )
          {
            keys.addElement( rec.seed() );
            records.addElement( rec );  // same key
          }
        }

        break;

      // Split on rounds field

      case 17:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.rounds().intValue() > 0 )
          {
            keys.addElement( rec.rounds() );
            records.addElement( rec );  // same key
          }
        }

        break;

      // Split on the cell at the current position

      case 18:
        // The key is the cell at position as set by repeatGroup; every record is kept, so all
        // cells at that position must be comparable with each other.
        for( int i = 0; i < in.size(); i++ )
        {
          rec = (Record)in.elementAt( i );

          keys.addElement( rec.cell( position ) );
          records.addElement( rec );
        }
        break;

      // Split on score

      case 19:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          // Scores from 0 up to but not including 9999 are kept; e.g. 0 stays while 9999 and -1
          // are dropped.
          if( rec.score() >= 0 && rec.score() < 9999 )
          {
            keys.addElement( new Double( rec.score() ) );
            records.addElement( rec );
          }
        }

        break;

      // Split on wins

      case 20:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.wins().intValue() > 0 )
          {
            keys.addElement( rec.wins() );
            records.addElement( rec );
          }
        }

        break;

      // Split on round total scores

      case 21:
        // Here the input elements are Round objects; negative totals are left out. Code 22 differs
        // only in passing true to totalScore.
        for( int i = 0; i < in.size(); i++ )
        {
          round = ( Round )in.elementAt( i );

          if( round.totalScore( false ) >= 0 )
          {
            keys.addElement( new Double( round.totalScore( false ) ) );
            records.addElement( round );
          }
        }

        break;

      case 22:
        for( int i = 0; i < in.size(); i++ )
        {
          round = ( Round )in.elementAt( i );

          if( round.totalScore( true ) >= 0 )
          {
            keys.addElement( new Double( round.totalScore( true ) ) );
            records.addElement( round );
          }
        }

        break;

      // Split on opening date

      case 23:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.openDate().length() > 0 &&
              du.parseDate( rec.openDate() ) != null )
          {
            keys.addElement( du.parseDate( rec.openDate() ) );
            records.addElement( rec );
          }
        }

        break;

      // Split on close date, or on open date when there is none

      case 24:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          // The close date comes first: a record whose close date is present but does not parse is
          // dropped, not retried with the open date; only an empty close date falls back to the
          // open date.
          if( rec.closeDate().length() > 0 )
          {
            if( du.parseDate( rec.closeDate() ) != null )
            {
              keys.addElement( du.parseDate( rec.closeDate() ) );
              records.addElement( rec );
            }
          }
          else
          if( rec.openDate().length() > 0 &&
              du.parseDate( rec.openDate() ) != null )
          {
            keys.addElement( du.parseDate( rec.openDate() ) );
            records.addElement( rec );
          }
        }

        break;

      // Split on title descriptions

      case 25:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.title().trim().length() > 0 )
          {
            keys.addElement( rec.title().trim() );
            records.addElement( rec );
          }
        }

        break;

      // Split on subtitle descriptions

      case 26:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.subtitle().trim().length() > 0 )
          {
            keys.addElement( rec.subtitle().trim() );
            records.addElement( rec );
          }
        }

        break;

      // Split on region

      case 27:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.region().trim().length() > 0 )
          {
            keys.addElement( rec.region().trim() );
            records.addElement( rec );
          }
        }

        break;

      // Split on city, country and weight

      case 28:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.city().trim().length() > 0 )
          {
            keys.addElement( rec.city().trim() );
            records.addElement( rec );
          }
        }

        break;
      case 29:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.country().trim().length() > 0 )
          {
            keys.addElement( rec.country().trim() );
            records.addElement( rec );
          }
        }

        break;

      case 30:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          // Any non-zero weight is kept, negatives included, unlike most numeric codes here.
          if( rec.weight() != 0 )
          {
            keys.addElement( new Double( rec.weight() ) );
            records.addElement( rec );
          }
        }

        break;

      // Split on year of birth and on club name (start numbers by Jahrgang, by Vereinsnamen)

      case 31:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.getYear().intValue() > 0 )
          {
            keys.addElement( rec.getYear() );
            records.addElement( rec );
          }
        }

        break;

      case 32:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.getClub().trim().length() > 0 )
          {
            keys.addElement( rec.getClub().trim() );
            records.addElement( rec );
          }
        }

        break;

      // Split on note string

      case 33:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.note().length() > 0 )
          {
            keys.addElement( rec.note() );
            records.addElement( rec );
          }
        }

        break;

      // Split on entries of the group field

      case 40:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          // Both the null test and the key use groupField, so setGroupField must be called before
          // grouping on 40, 41 or 42.
          if( rec.entry( groupField ) != null )
          {
            keys.addElement( new Integer( rec.entryValue( groupField ) ) );
            records.addElement( rec );
          }
        }

        break;

      // Split on hits of the group field

      case 41:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          // Zero is kept; only negative hit counts are left out.
          if( rec.hits( groupField ) >= 0 )
          {
            keys.addElement( new Integer( rec.hits( groupField ) ) );
            records.addElement( rec );
          }
        }

        break;

      // Split on rank of the group field

      case 42:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.rankAt( groupField ) >= 0 )
          {
            keys.addElement( new Integer( rec.rankAt( groupField ) ) );
            records.addElement( rec );  // same key
          }
        }

        break;

      // Split on penalty

      case 43:
        // No filter, so zero and negative penalties are kept.
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          keys.addElement( new Integer( rec.penalty() ) );
          records.addElement( rec );
        }

        break;

      // Split on gap

      case 44:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.gap() >= 0 )
          {
            keys.addElement( new Integer( rec.gap() ) );
            records.addElement( rec );
          }
        }

        break;

      // Split on tag field

      case 45:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.tag().length() > 0 )
          {
            keys.addElement( rec.tag().trim() );
            records.addElement( rec );
          }
        }
        break;

      // Split on quota

      case 50:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.quota() >= 0 )
          {
            keys.addElement( new Integer( rec.quota() ) );
            records.addElement( rec );
          }
        }

        break;

      case 54:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          // The key is the value from rec.field for the decoded pool string; records whose value
          // is empty are dropped, unlike 511 to 513, which keep every record.
          if( ( (String)rec.field( StringPool.decode( 2443 ), 0 ) ).length() > 0 )
          {
            keys.addElement( rec.field( StringPool.decode( 2443 ), 0 ) );
            records.addElement( rec );
          }
        }

        break;

      // Split on count

      case 55:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          x = rec.count().intValue();

          if( x >= 0 )
          {
            keys.addElement( rec.count() );
            records.addElement( rec );
          }
        }

        break;

      case 501:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( ( (String)rec.field( StringPool.decode( 2407 ), 0 ) ).length() > 0 )
          {
            keys.addElement( rec.field( StringPool.decode( 2407 ), 0 ) );
            records.addElement( rec );
          }
        }

        break;

      case 502:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( ( (String)rec.field( StringPool.decode( 2415 ), 0 ) ).length() > 0 )
          {
            keys.addElement( rec.field( StringPool.decode( 2415 ), 0 ) );
            records.addElement( rec );
          }
        }

        break;

      case 503:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( ( (String)rec.field( StringPool.decode( 2423 ), 0 ) ).length() > 0 )
          {
            keys.addElement( rec.field( StringPool.decode( 2423 ), 0 ) );
            records.addElement( rec );
          }
        }

        break;

      case 511:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          // No filter: every record is kept and its field value, even an empty one, is the key.
          keys.addElement( rec.field( StringPool.decode( 2431 ), 0 ) );
          records.addElement( rec );
        }

        break;

      case 512:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          keys.addElement( rec.field( StringPool.decode( 2435 ), 0 ) );
          records.addElement( rec );
        }

        break;

      case 513:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          keys.addElement( rec.field( StringPool.decode( 2439 ), 0 ) );
          records.addElement( rec );
        }

        break;

      // Split on sides

      case 540:
         // Sides 0, 1 and 2 are read by codes 540, 541 and 542; none of them filters.
         for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          keys.addElement( rec.sideAt( 0 ) );
          records.addElement( rec );
        }

       break;

      case 541:
         for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          keys.addElement( rec.sideAt( 1 ) );
          records.addElement( rec );
        }

       break;

      case 542:
         for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          keys.addElement( rec.sideAt( 2 ) );
          records.addElement( rec );
        }

       break;

      // Split on dates held in the name fields

      case 550:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          // There is no length test before parsing; a record whose name at index 0 does not parse
          // is dropped. Codes 551 and 552 read indices 1 and 2.
          if( du.parseDate( rec.nameAt( 0 ) ) != null )
          {
            keys.addElement( du.parseDate( rec.nameAt( 0 ) ) );
            records.addElement( rec );
          }
        }

        break;

      case 551:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( du.parseDate( rec.nameAt( 1 ) ) != null )
          {
            keys.addElement( du.parseDate( rec.nameAt( 1 ) ) );
            records.addElement( rec );
          }
        }

        break;

      case 552:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( du.parseDate( rec.nameAt( 2 ) ) != null )
          {
            keys.addElement( du.parseDate( rec.nameAt( 2 ) ) );
            records.addElement( rec );
          }
        }

        break;

      // Split on wins, draws, losses, byes and walkovers

      case 660:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          // Only positive draws are kept; 662, 663 and 665 use the same rule for losses, byes and
          // walkovers.
          if( rec.draws() > 0 )
          {
            keys.addElement( new Integer( rec.draws() ) );
            records.addElement( rec );
          }
        }

        break;

      case 661:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          // Reads the count at position, which groupByMode sets on each pass; zero is kept and
          // only negatives are dropped. 664 and 666 read drawsAt and lossesAt the same way.
          if( rec.winsAt( position ) >= 0 )
          {
            keys.addElement( new Integer( rec.winsAt( position ) ) );
            records.addElement( rec );
          }
        }

        break;

      case 662:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.losses() > 0 )
          {
            keys.addElement( new Integer( rec.losses() ) );
            records.addElement( rec );
          }
        }

        break;

      case 663:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.byes() > 0 )
          {
            keys.addElement( new Integer( rec.byes() ) );
            records.addElement( rec );
          }
        }

        break;

      case 664:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.drawsAt( position ) >= 0 )
          {
            keys.addElement( new Integer( rec.drawsAt( position ) ) );
            records.addElement( rec );
          }
        }

        break;

      case 665:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.walkovers() > 0 )
          {
            keys.addElement( new Integer( rec.walkovers() ) );
            records.addElement( rec );
          }
        }

        break;

      case 666:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.lossesAt( position ) >= 0 )
          {
            keys.addElement( new Integer( rec.lossesAt( position ) ) );
            records.addElement( rec );
          }
        }

        break;

      // Split on fouls

      case 1616:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.fouls().intValue() > 0 )
          {
            keys.addElement( rec.fouls() );
            records.addElement( rec );
          }
        }

        break;

      // Split on ordinal

      case 500:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.ordinal().intValue() > 0 )
          {
            keys.addElement( rec.ordinal() );
            records.addElement( rec );
          }
        }

        break;

      // Split on date fields at the field index

      case 66:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          if( rec.dateAt( fieldIndex ).length() > 0 &&
              du.parseDate( rec.dateAt( fieldIndex ) ) != null )
          {
            keys.addElement( du.parseDate( rec.dateAt( fieldIndex ) ) );
            records.addElement( rec );
          }
        }

        break;

      case 144:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          // A stamp needs more than one character, so a one-character stamp is dropped before
          // parsing.
          if( rec.stampAt( fieldIndex ).length() > 1 &&
              du.parseDate( rec.stampAt( fieldIndex ) ) != null )
          {
            keys.addElement( du.parseDate( rec.stampAt( fieldIndex ) ) );
            records.addElement( rec );
          }
        }

        break;

      // Split on rating

      case 199:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          // Ratings from 0 up to just below 9999.999 are kept; e.g. 1500.5 stays and -1 is
          // dropped.
          if( rec.rating() >= 0 && rec.rating() < 9999.999 )
          {
            keys.addElement( new Double( rec.rating() ) );
            records.addElement( rec );
          }
        }

        break;

      // Split on result labels

      case 222:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          // Codes 222 and 223 keep every record and key on the label object itself, which
          // sortAndSplit casts to Comparable.
          keys.addElement( rec.result().label() );
          records.addElement( rec );
        }

        break;

      case 223:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          keys.addElement( rec.result().extra().label() );
          records.addElement( rec );
        }

        break;

      // Split on tag date, or on short code date when there is no tag.

      case 244:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          // A non-empty tag that does not parse drops the record; only an empty tag falls back to
          // the short code.
          if( rec.tagAt( 0 ).length() > 0 )
          {
            if( du.parseDate( rec.tagAt( 0 ) ) != null )
            {
              keys.addElement( du.parseDate( rec.tagAt( 0 ) ) );
              records.addElement( rec );
            }
          }
          else
          if( rec.shortCodeAt( 0 ).length() > 0 &&
              du.parseDate( rec.shortCodeAt( 0 ) ) != null )
          {
            keys.addElement( du.parseDate( rec.shortCodeAt( 0 ) ) );
            records.addElement( rec );
          }
        }

        break;

      // Split on result sort key

      case 2222:
        for( int i = 0; i < in.size(); i++ )
        {
          rec = ( Record )in.elementAt( i );

          keys.addElement( rec.result().sortKey() );
          records.addElement( rec );
        }

        break;

      // Unknown codes, 0 included, collect nothing, so the group contributes nothing to out.
      default:
        break;
    } // end switch

    // Runs even when nothing was collected; sortAndSplit then adds nothing.
    sortAndSplit( keys, records, out, guard );

    return;
  }  // end collect()

//------------------------------------------------------------------------

  protected final void sortAndSplit( Vector keys, Vector records, Vector out, boolean enumerated )
  {
    Vector g = null;
    Record rec = null;

    // An empty key list adds nothing, so an input group whose records all failed the filter
    // produces no output group.
    if( keys.size( ) > 0 )
    {
      // The keys are sorted in this array while record starts as the identity 0, 1, 2 ..., so
      // after sorting record[i] names the collected record that belongs at position i.
      Comparable [ ] v = new Comparable [ keys.size( ) ];
      int [ ] record = new int [ keys.size( ) ];

      for( int i = 0; i < keys.size(); i++ )
      {
        v [i] = ( Comparable )keys.elementAt( i );
        record[i] = i;
      }

      // Sort the keys, carrying the record indices along

      ArraySorter as = new ArraySorter();

      // The code after this reads both v and record, relying on the sorter to reorder them
      // together in place.
      if( descending == false )
      {
        as.sortAscendingWithIndex( v, record );
      }
      else
      {
        as.sortDescendingWithIndex( v, record );
      }

      // Example: keys 3, 1, 3 for records r0, r1, r2 sort to 1, 3, 3 with record 1, 0, 2, giving
      // groups [r1] and [r0, r2]; descending order puts the key-3 group first.
      if( enumerated == true )
      {
        // Split on each change in sort keys

        g = new Vector();

        // The first record opens the first group; keys.size() > 0 ensures index 0 exists.
        rec = ( Record )records.elementAt( record [ 0 ] );
        g.addElement( rec );

        for( int i = 1; i < v.length; i++ )
        {
          // Group boundaries use equals on neighbouring sorted keys, not compareTo.
          if( v[ i ].equals( v[ i-1 ] ) == false )
          {
            out.addElement( g );
            g = new Vector();
          }

          rec = ( Record )records.elementAt( record [ i] );
          g.addElement( rec );
        }

        // The last run has no later change to close it, so it is added after the loop.
        out.addElement( g );  // close last bucket
      }
      else // no split, one sorted group
      {
        // Without splitting, all kept records go into one group in key order; records.size()
        // equals the key count because collect adds to both together.
        g = new Vector();

        for( int i = 0; i < records.size(); i++ )
        {
          rec = ( Record )records.elementAt( record [ i ] );
          g.addElement( rec );
        }

        out.addElement( g );
      }
    }  // end if size

    return ;
  }  // end sortAndSplit()

//-----------------------------------------------------------------------

}  // end class
