/*
 * Holds int constants in nested classes named after Android resource types, plus styleable arrays
 * that collect attr values and scalar constants counted from 0. Every scalar field is a
 * compile-time constant, so Java inlines it into any code that reads it, and a changed value takes
 * effect there only after that code is recompiled. No logic runs here; the classes only give names
 * to numbers.
 */
package download.plugin;

public final class R2 {
  /**
   * Each styleable array below draws some of its entries from these values; attr.s is the only one
   * that no array holds.
   */
  public static final class attr {
    public static final int a = 2130968613;

    public static final int b = 2130968615;

    public static final int c = 2130968621;

    public static final int d = 2130968624;

    public static final int e = 2130968692;

    public static final int f = 2130968824;

    public static final int g = 2130968825;

    public static final int h = 2130968846;

    public static final int i = 2130968848;

    public static final int j = 2130968849;

    public static final int k = 2130968850;

    public static final int l = 2130968851;

    public static final int m = 2130968852;

    public static final int n = 2130968853;

    public static final int o = 2130968854;

    public static final int p = 2130968855;

    public static final int q = 2130968856;

    public static final int r = 2130968857;

    public static final int s = 2130969025;

    public static final int t = 2130969053;

    public static final int u = 2130969060;

    public static final int v = 2130969071;

    public static final int w = 2130969102;

    public static final int x = 2130969103;

    public static final int y = 2130969108;

    public static final int z = 2130969121;

    public static final int A = 2130969122;

    public static final int B = 2130969123;

    public static final int C = 2130969124;

    public static final int D = 2130969227;
  }

  /**
   * The values come in pairs: a and b are consecutive, c and d are consecutive, and e and f are
   * two apart.
   */
  public static final class color {
    public static final int a = 2131099676;

    public static final int b = 2131099677;

    public static final int c = 2131099830;

    public static final int d = 2131099831;

    public static final int e = 2131099888;

    public static final int f = 2131099890;
  }

  /**
   * Two consecutive runs: a through g, then h through v, with a gap between them.
   */
  public static final class dimen {
    public static final int a = 2131165267;

    public static final int b = 2131165268;

    public static final int c = 2131165269;

    public static final int d = 2131165270;

    public static final int e = 2131165271;

    public static final int f = 2131165272;

    public static final int g = 2131165273;

    public static final int h = 2131165314;

    public static final int i = 2131165315;

    public static final int j = 2131165316;

    public static final int k = 2131165317;

    public static final int l = 2131165318;

    public static final int m = 2131165319;

    public static final int n = 2131165320;

    public static final int o = 2131165321;

    public static final int p = 2131165322;

    public static final int q = 2131165323;

    public static final int r = 2131165324;

    public static final int s = 2131165325;

    public static final int t = 2131165326;

    public static final int u = 2131165327;

    public static final int v = 2131165328;
  }

  /**
   * The twelve values a through l are consecutive.
   */
  public static final class drawable {
    public static final int a = 2131230861;

    public static final int b = 2131230862;

    public static final int c = 2131230863;

    public static final int d = 2131230864;

    public static final int e = 2131230865;

    public static final int f = 2131230866;

    public static final int g = 2131230867;

    public static final int h = 2131230868;

    public static final int i = 2131230869;

    public static final int j = 2131230870;

    public static final int k = 2131230871;

    public static final int l = 2131230872;
  }

  /**
   * Fields are listed in ASCII name order, so upper-case names come before lower-case ones and
   * each two-character name sits after its one-letter stem. By value, a through z and then A
   * through G form one consecutive run; after that the values skip.
   */
  public static final class id {
    public static final int A = 2131296295;

    public static final int B = 2131296296;

    public static final int C = 2131296297;

    public static final int D = 2131296298;

    public static final int E = 2131296299;

    public static final int F = 2131296300;

    public static final int G = 2131296301;

    public static final int H = 2131296313;

    public static final int I = 2131296315;

    public static final int J = 2131296318;

    public static final int K = 2131296326;

    public static final int L = 2131296327;

    public static final int M = 2131296334;

    public static final int N = 2131296340;

    public static final int O = 2131296355;

    public static final int P = 2131296390;

    public static final int Q = 2131296426;

    public static final int R = 2131296460;

    public static final int S = 2131296479;

    public static final int T = 2131296480;

    public static final int U = 2131296492;

    public static final int V = 2131296494;

    public static final int W = 2131296526;

    public static final int X = 2131296527;

    public static final int Y = 2131296541;

    public static final int Z = 2131296542;

    public static final int a = 2131296269;

    public static final int a0 = 2131296562;

    public static final int b = 2131296270;

    public static final int b0 = 2131296564;

    public static final int c = 2131296271;

    public static final int c0 = 2131296565;

    public static final int d = 2131296272;

    public static final int d0 = 2131296566;

    public static final int e = 2131296273;

    public static final int e0 = 2131296627;

    public static final int f = 2131296274;

    public static final int f0 = 2131296628;

    public static final int g = 2131296275;

    public static final int g0 = 2131296637;

    public static final int h = 2131296276;

    public static final int h0 = 2131296724;

    public static final int i = 2131296277;

    public static final int i0 = 2131296725;

    public static final int j = 2131296278;

    public static final int j0 = 2131296726;

    public static final int k = 2131296279;

    public static final int k0 = 2131296727;

    public static final int l = 2131296280;

    public static final int l0 = 2131296728;

    public static final int m = 2131296281;

    public static final int m0 = 2131296729;

    public static final int n = 2131296282;

    public static final int n0 = 2131296730;

    public static final int o = 2131296283;

    public static final int o0 = 2131296731;

    public static final int p = 2131296284;

    public static final int p0 = 2131296732;

    public static final int q = 2131296285;

    public static final int q0 = 2131296733;

    public static final int r = 2131296286;

    public static final int r0 = 2131296734;

    public static final int s = 2131296287;

    public static final int s0 = 2131296735;

    public static final int t = 2131296288;

    public static final int t0 = 2131296736;

    public static final int u = 2131296289;

    public static final int u0 = 2131296737;

    public static final int v = 2131296290;

    public static final int v0 = 2131296738;

    public static final int w = 2131296291;

    public static final int w0 = 2131296744;

    public static final int x = 2131296292;

    public static final int x0 = 2131296748;

    public static final int y = 2131296293;

    public static final int z = 2131296294;
  }

  public static final class integer {
    public static final int a = 2131361796;
  }

  /**
   * a stands apart from the rest, while b through g are consecutive.
   */
  public static final class layout {
    public static final int a = 2131492902;

    public static final int b = 2131492930;

    public static final int c = 2131492931;

    public static final int d = 2131492932;

    public static final int e = 2131492933;

    public static final int f = 2131492934;

    public static final int g = 2131492935;
  }

  /**
   * A single constant, like integer above.
   */
  public static final class menu {
    public static final int a = 2131755645;
  }

  /**
   * a through e are consecutive, and f and g form a second consecutive pair.
   */
  public static final class string {
    public static final int a = 2131820802;

    public static final int b = 2131820803;

    public static final int c = 2131820804;

    public static final int d = 2131820805;

    public static final int e = 2131820806;

    public static final int f = 2131820917;

    public static final int g = 2131820918;
  }

  /**
   * Each array lists its values in ascending order, and most entries equal a constant in attr: a
   * holds the same two values as attr.a and attr.b, d holds attr.d, f holds attr.v and attr.y, and
   * o holds attr.i through attr.o.
   */
  public static final class styleable {
    public static final int[] a = new int[] { 2130968613, 2130968615 };

    public static final int[] d = new int[] { 2130968624 };

    public static final int[] f = new int[] { 2130969071, 2130969108 };

    /**
     * The first three entries are smaller values that match no attr constant, and the last,
     * 2130968894, matches none either; only the fourth equals attr.c.
     */
    public static final int[] i = new int[] { 16843173, 16843551, 16844359, 2130968621,
        2130968894 };

    public static final int[] o = new int[] { 2130968848, 2130968849, 2130968850, 2130968851,
        2130968852, 2130968853, 2130968854 };

    /**
     * The first five entries match no attr constant; the rest are attr.h, attr.p, attr.q, attr.r
     * and attr.D.
     */
    public static final int[] w = new int[] { 16844082, 16844083, 16844095, 16844143,
        16844144, 2130968846, 2130968855, 2130968856, 2130968857, 2130969227 };

    /**
     * None of its twelve entries equals a constant in attr, and neither does anything in U below.
     */
    public static final int[] H = new int[] { 16843165, 16843166, 16843169, 16843170,
        16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

    public static final int[] U = new int[] { 16843173, 16844052 };

    /**
     * Holds attr.u, attr.w and attr.x.
     */
    public static final int[] X = new int[] { 2130969060, 2130969102, 2130969103 };

    /**
     * Holds attr.e, attr.f, attr.g and attr.z through attr.C; j0 below shares these last four
     * entries and adds attr.t before them.
     */
    public static final int[] b0 = new int[] { 2130968692, 2130968824, 2130968825, 2130969121,
        2130969122, 2130969123, 2130969124 };

    public static final int[] j0 = new int[] { 2130969053, 2130969121, 2130969122,
        2130969123, 2130969124 };

    public static final int A = 3;

    public static final int B = 4;

    public static final int C = 5;

    public static final int D = 6;

    public static final int E = 7;

    public static final int F = 8;

    public static final int G = 9;

    public static final int I = 0;

    public static final int J = 1;

    public static final int K = 2;

    public static final int L = 3;

    public static final int M = 4;

    public static final int N = 5;

    public static final int O = 6;

    public static final int P = 7;

    public static final int Q = 8;

    public static final int R = 9;

    public static final int S = 10;

    public static final int T = 11;

    public static final int V = 0;

    public static final int W = 1;

    /**
     * Y, Z and a0 count from 0 to 2, matching the three entries of X.
     */
    public static final int Y = 0;

    public static final int Z = 1;

    public static final int a0 = 2;

    /**
     * b and c count 0 and 1, matching a's two entries; e alone is 0, matching d's single entry; g
     * and h match f's two.
     */
    public static final int b = 0;

    public static final int c = 1;

    /**
     * c0 through i0 count from 0 to 6, seven values, as many as b0 holds.
     */
    public static final int c0 = 0;

    public static final int d0 = 1;

    public static final int e = 0;

    public static final int e0 = 2;

    public static final int f0 = 3;

    public static final int g = 0;

    public static final int g0 = 4;

    public static final int h = 1;

    public static final int h0 = 5;

    public static final int i0 = 6;

    /**
     * j through n count from 0 to 4, matching the five entries of i.
     */
    public static final int j = 0;

    public static final int k = 1;

    /**
     * k0 through o0 also count from 0 to 4, matching the five entries of j0.
     */
    public static final int k0 = 0;

    public static final int l = 2;

    public static final int l0 = 1;

    public static final int m = 3;

    public static final int m0 = 2;

    public static final int n = 4;

    public static final int n0 = 3;

    public static final int o0 = 4;

    /**
     * p through v count from 0 to 6, matching the seven entries of o.
     */
    public static final int p = 0;

    public static final int q = 1;

    public static final int r = 2;

    public static final int s = 3;

    public static final int t = 4;

    public static final int u = 5;

    public static final int v = 6;

    /**
     * x, y and z start the ten-value group that A through G finish.
     */
    public static final int x = 0;

    public static final int y = 1;

    public static final int z = 2;
  }
}
