/*
 * Holds integer resource identifiers, grouped by kind in nested holder classes, plus int arrays
 * and index constants under Styleable. Nothing here runs logic; other code reads these constants
 * and passes them to resource lookups. Every field is a static final initialised with literals, so
 * each int field is a compile-time constant that callers inline, and callers must be recompiled
 * after any value changes. The Styleable arrays repeat Attr values as literal copies rather than
 * as references, so a changed Attr value must also be changed in every array that lists it.
 */
package device.plugin;

/**
 * Generated resource IDs.
 */
public final class AppResources {
  /**
   * The private constructor stops instantiation from outside; the outer class only scopes the
   * nested groups.
   */
  private AppResources() {}

  /**
   * Attribute identifiers. Several of these values reappear inside the Styleable arrays. For
   * example, attrLowerA and attrLowerB (2130903077, 2130903079) make up styleableArrLowerA, and
   * attrLowerI through attrLowerO (2130903297 to 2130903303) make up styleableArrLowerO in the
   * same order.
   */
  public static final class Attr {
    private Attr() {}

    /**
     * attrA, attrB and attrC are consecutive (2130903583 to 2130903585) and follow attrLowerZ
     * (2130903582). These four appear together, in that order, at the end of both
     * styleableArrLowerB0 and styleableArrLowerJ0.
     */
    public static final int attrA = 2130903583;
    public static final int attrB = 2130903584;
    public static final int attrC = 2130903585;
    /**
     * attrD (2130903689) is the largest Attr value and is the last entry of styleableArrLowerW.
     */
    public static final int attrD = 2130903689;
    public static final int attrLowerA = 2130903077;
    public static final int attrLowerB = 2130903079;
    public static final int attrLowerC = 2130903085;
    public static final int attrLowerD = 2130903088;
    public static final int attrLowerE = 2130903156;
    public static final int attrLowerF = 2130903273;
    public static final int attrLowerG = 2130903274;
    public static final int attrLowerH = 2130903295;
    public static final int attrLowerI = 2130903297;
    public static final int attrLowerJ = 2130903298;
    public static final int attrLowerK = 2130903299;
    public static final int attrLowerL = 2130903300;
    public static final int attrLowerM = 2130903301;
    public static final int attrLowerN = 2130903302;
    public static final int attrLowerO = 2130903303;
    public static final int attrLowerP = 2130903304;
    public static final int attrLowerQ = 2130903305;
    public static final int attrLowerR = 2130903306;
    /**
     * attrLowerS is the only Attr value that none of the Styleable arrays contains.
     */
    public static final int attrLowerS = 2130903479;
    public static final int attrLowerT = 2130903507;
    public static final int attrLowerU = 2130903514;
    public static final int attrLowerV = 2130903525;
    public static final int attrLowerW = 2130903563;
    public static final int attrLowerX = 2130903564;
    public static final int attrLowerY = 2130903569;
    public static final int attrLowerZ = 2130903582;
  }

  /**
   * The fields are ints, so each one is an identifier for a bool resource, not the boolean value
   * itself.
   */
  public static final class Bool {
    private Bool() {}

    public static final int boolLowerA = 2131034140;
    public static final int boolLowerB = 2131034141;
    public static final int boolLowerC = 2131034259;
    public static final int boolLowerD = 2131034260;
    public static final int boolLowerE = 2131034324;
    public static final int boolLowerF = 2131034326;
  }

  /**
   * Two runs of consecutive values with a gap between them: colorLowerA to colorLowerG take
   * 2131099746 to 2131099752, and colorLowerH to colorLowerV take 2131099772 to 2131099786.
   */
  public static final class Color {
    private Color() {}

    public static final int colorLowerA = 2131099746;
    public static final int colorLowerB = 2131099747;
    public static final int colorLowerC = 2131099748;
    public static final int colorLowerD = 2131099749;
    public static final int colorLowerE = 2131099750;
    public static final int colorLowerF = 2131099751;
    public static final int colorLowerG = 2131099752;
    public static final int colorLowerH = 2131099772;
    public static final int colorLowerI = 2131099773;
    public static final int colorLowerJ = 2131099774;
    public static final int colorLowerK = 2131099775;
    public static final int colorLowerL = 2131099776;
    public static final int colorLowerM = 2131099777;
    public static final int colorLowerN = 2131099778;
    public static final int colorLowerO = 2131099779;
    public static final int colorLowerP = 2131099780;
    public static final int colorLowerQ = 2131099781;
    public static final int colorLowerR = 2131099782;
    public static final int colorLowerS = 2131099783;
    public static final int colorLowerT = 2131099784;
    public static final int colorLowerU = 2131099785;
    public static final int colorLowerV = 2131099786;
  }

  /**
   * Twelve consecutive values, 2131165312 to 2131165323, one per field in name order.
   */
  public static final class Dimen {
    private Dimen() {}

    public static final int dimenLowerA = 2131165312;
    public static final int dimenLowerB = 2131165313;
    public static final int dimenLowerC = 2131165314;
    public static final int dimenLowerD = 2131165315;
    public static final int dimenLowerE = 2131165316;
    public static final int dimenLowerF = 2131165317;
    public static final int dimenLowerG = 2131165318;
    public static final int dimenLowerH = 2131165319;
    public static final int dimenLowerI = 2131165320;
    public static final int dimenLowerJ = 2131165321;
    public static final int dimenLowerK = 2131165322;
    public static final int dimenLowerL = 2131165323;
  }

  /**
   * Name order and value order differ here. The lowercase single-letter names take 2131230733 to
   * 2131230758, the uppercase names start right after at 2131230759, and the names ending in 0
   * come last, from 2131231009 up. Look a field up by name, never by its place in the list.
   */
  public static final class Drawable {
    private Drawable() {}

    public static final int drawableA = 2131230759;
    public static final int drawableB = 2131230760;
    public static final int drawableC = 2131230761;
    public static final int drawableD = 2131230762;
    public static final int drawableE = 2131230763;
    public static final int drawableF = 2131230764;
    public static final int drawableG = 2131230765;
    public static final int drawableH = 2131230778;
    public static final int drawableI = 2131230780;
    public static final int drawableJ = 2131230783;
    public static final int drawableK = 2131230791;
    public static final int drawableL = 2131230792;
    public static final int drawableM = 2131230800;
    public static final int drawableN = 2131230806;
    public static final int drawableO = 2131230817;
    public static final int drawableP = 2131230848;
    public static final int drawableQ = 2131230880;
    public static final int drawableR = 2131230913;
    public static final int drawableS = 2131230932;
    public static final int drawableT = 2131230933;
    public static final int drawableU = 2131230951;
    public static final int drawableV = 2131230953;
    public static final int drawableW = 2131230979;
    public static final int drawableX = 2131230980;
    public static final int drawableY = 2131230987;
    public static final int drawableZ = 2131230988;
    public static final int drawableLowerA = 2131230733;
    public static final int drawableLowerA0 = 2131231009;
    public static final int drawableLowerB = 2131230734;
    public static final int drawableLowerB0 = 2131231011;
    public static final int drawableLowerC = 2131230735;
    public static final int drawableLowerC0 = 2131231012;
    public static final int drawableLowerD = 2131230736;
    public static final int drawableLowerD0 = 2131231013;
    public static final int drawableLowerE = 2131230737;
    public static final int drawableLowerE0 = 2131231108;
    public static final int drawableLowerF = 2131230738;
    public static final int drawableLowerF0 = 2131231109;
    public static final int drawableLowerG = 2131230739;
    public static final int drawableLowerG0 = 2131231115;
    public static final int drawableLowerH = 2131230740;
    public static final int drawableLowerH0 = 2131231201;
    public static final int drawableLowerI = 2131230741;
    public static final int drawableLowerI0 = 2131231202;
    public static final int drawableLowerJ = 2131230742;
    public static final int drawableLowerJ0 = 2131231203;
    public static final int drawableLowerK = 2131230743;
    public static final int drawableLowerK0 = 2131231204;
    public static final int drawableLowerL = 2131230744;
    public static final int drawableLowerL0 = 2131231205;
    public static final int drawableLowerM = 2131230745;
    public static final int drawableLowerM0 = 2131231206;
    public static final int drawableLowerN = 2131230746;
    public static final int drawableLowerN0 = 2131231207;
    public static final int drawableLowerO = 2131230747;
    public static final int drawableLowerO0 = 2131231208;
    public static final int drawableLowerP = 2131230748;
    public static final int drawableLowerP0 = 2131231209;
    public static final int drawableLowerQ = 2131230749;
    public static final int drawableLowerQ0 = 2131231210;
    public static final int drawableLowerR = 2131230750;
    public static final int drawableLowerR0 = 2131231211;
    public static final int drawableLowerS = 2131230751;
    public static final int drawableLowerS0 = 2131231212;
    public static final int drawableLowerT = 2131230752;
    public static final int drawableLowerT0 = 2131231213;
    public static final int drawableLowerU = 2131230753;
    public static final int drawableLowerU0 = 2131231215;
    public static final int drawableLowerV = 2131230754;
    public static final int drawableLowerV0 = 2131231216;
    public static final int drawableLowerW = 2131230755;
    public static final int drawableLowerW0 = 2131231222;
    public static final int drawableLowerX = 2131230756;
    public static final int drawableLowerX0 = 2131231226;
    public static final int drawableLowerY = 2131230757;
    public static final int drawableLowerZ = 2131230758;
  }

  public static final class Id {
    private Id() {}

    public static final int idLowerA = 2131296260;
  }

  public static final class Layout {
    private Layout() {}

    public static final int layoutLowerA = 2131427371;
    public static final int layoutLowerB = 2131427386;
    public static final int layoutLowerC = 2131427387;
    public static final int layoutLowerD = 2131427394;
    public static final int layoutLowerE = 2131427395;
    public static final int layoutLowerF = 2131427399;
    public static final int layoutLowerG = 2131427400;
  }

  public static final class Style {
    private Style() {}

    public static final int styleLowerA = 2131690057;
  }

  public static final class Str {
    private Str() {}

    public static final int strLowerA = 2131755265;
    public static final int strLowerB = 2131755266;
    public static final int strLowerC = 2131755268;
    public static final int strLowerD = 2131755271;
    public static final int strLowerE = 2131755273;
    public static final int strLowerF = 2131755387;
    public static final int strLowerG = 2131755388;
  }

  /**
   * Each int array lists attribute identifiers, and every array as written is in ascending numeric
   * order. The plain int fields are zero-based positions into those arrays. Editing an array means
   * re-checking both the order and every index constant that points into it, because inserting one
   * entry shifts all later positions by one.
   */
  public static final class Styleable {
    private Styleable() {}

    /**
     * styleableA to styleableG hold 3 to 9 and sit apart from any array, so which array they index
     * cannot be read from their placement.
     */
    public static final int styleableA = 3;
    public static final int styleableB = 4;
    public static final int styleableC = 5;
    public static final int styleableD = 6;
    public static final int styleableE = 7;
    public static final int styleableF = 8;
    public static final int styleableG = 9;
    /**
     * Holds the values of attrLowerA and attrLowerB; the two constants after it, 0 and 1, match
     * its two positions.
     */
    public static final int[] styleableArrLowerA = { 2130903077, 2130903079 };
    public static final int styleableArrLowerB = 0;
    public static final int styleableArrLowerC = 1;
    /**
     * One entry, the value of attrLowerD; the next constant, 0, is its only valid index.
     */
    public static final int[] styleableArrLowerD = { 2130903088 };
    public static final int styleableArrLowerE = 0;
    /**
     * Holds attrLowerV then attrLowerY; the following 0 and 1 match those two positions.
     */
    public static final int[] styleableArrLowerF = { 2130903525, 2130903569 };
    public static final int styleableArrLowerG = 0;
    public static final int styleableArrLowerH = 1;
    /**
     * Starts with three values below every Attr constant, then attrLowerC's value and 2130903344.
     * The five constants that follow run 0 to 4, one per entry.
     */
    public static final int[] styleableArrLowerI = { 16843173, 16843551, 16844359, 2130903085, 2130903344 };
    public static final int styleableArrLowerJ = 0;
    public static final int styleableArrLowerK = 1;
    public static final int styleableArrLowerL = 2;
    public static final int styleableArrLowerM = 3;
    public static final int styleableArrLowerN = 4;
    /**
     * The seven entries equal attrLowerI through attrLowerO in order, and the seven constants
     * after it run 0 to 6.
     */
    public static final int[] styleableArrLowerO = { 2130903297, 2130903298, 2130903299, 2130903300, 2130903301, 2130903302,
        2130903303 };
    public static final int styleableArrLowerP = 0;
    public static final int styleableArrLowerQ = 1;
    public static final int styleableArrLowerR = 2;
    public static final int styleableArrLowerS = 3;
    public static final int styleableArrLowerT = 4;
    public static final int styleableArrLowerU = 5;
    public static final int styleableArrLowerV = 6;
    /**
     * Ten entries: five values below the Attr range, then attrLowerH, attrLowerP, attrLowerQ,
     * attrLowerR and attrD.
     */
    public static final int[] styleableArrLowerW = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903295, 2130903304,
        2130903305, 2130903306, 2130903689 };
    /**
     * Twelve entries with no Attr values among them. The constants directly after it run only 0 to
     * 2, while styleableI to styleableT further down run 0 to 11, the same span as these twelve
     * positions.
     */
    public static final int[] styleableArrH = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
        16843275, 16844048, 16844049, 16844050, 16844051 };
    public static final int styleableArrLowerX = 0;
    public static final int styleableArrLowerY = 1;
    public static final int styleableArrLowerZ = 2;
    public static final int[] styleableArrU = { 16843173, 16844052 };
    /**
     * Holds attrLowerU, attrLowerW and attrLowerX, in that order.
     */
    public static final int[] styleableArrX = { 2130903514, 2130903563, 2130903564 };
    /**
     * styleableArrLowerC0 to styleableArrLowerH0 (0 to 5) come before styleableArrLowerB0, and
     * styleableArrLowerI0 (6) comes after it. Together they span 0 to 6, the same count as that
     * array's seven entries.
     */
    public static final int styleableArrLowerC0 = 0;
    public static final int styleableArrLowerD0 = 1;
    public static final int styleableArrLowerE0 = 2;
    public static final int styleableArrLowerF0 = 3;
    public static final int styleableArrLowerG0 = 4;
    public static final int styleableArrLowerH0 = 5;
    /**
     * Holds attrLowerE, attrLowerF, attrLowerG, attrLowerZ, attrA, attrB and attrC, in that order.
     */
    public static final int[] styleableArrLowerB0 = { 2130903156, 2130903273, 2130903274, 2130903582, 2130903583, 2130903584,
        2130903585 };
    public static final int styleableArrLowerI0 = 6;
    /**
     * Shares its last four values with styleableArrLowerB0 but at different positions. attrLowerZ
     * is index 3 there and index 1 here, so an index constant for one array cannot be reused for
     * the other.
     */
    public static final int[] styleableArrLowerJ0 = { 2130903507, 2130903582, 2130903583, 2130903584, 2130903585 };
    public static final int styleableArrLowerK0 = 0;
    public static final int styleableArrLowerL0 = 1;
    public static final int styleableArrLowerM0 = 2;
    public static final int styleableArrLowerN0 = 3;
    public static final int styleableArrLowerO0 = 4;
    /**
     * styleableV and styleableW (0, 1) and styleableY, styleableZ and styleableLowerA0 (0 to 2)
     * have the sizes of styleableArrU and styleableArrX, but their placement alone does not tie
     * them to those arrays.
     */
    public static final int styleableV = 0;
    public static final int styleableW = 1;
    public static final int styleableY = 0;
    public static final int styleableZ = 1;
    public static final int styleableLowerA0 = 2;
    public static final int styleableI = 0;
    public static final int styleableJ = 1;
    public static final int styleableK = 2;
    public static final int styleableL = 3;
    public static final int styleableM = 4;
    public static final int styleableN = 5;
    public static final int styleableO = 6;
    public static final int styleableP = 7;
    public static final int styleableQ = 8;
    public static final int styleableR = 9;
    public static final int styleableS = 10;
    public static final int styleableT = 11;
  }
}
