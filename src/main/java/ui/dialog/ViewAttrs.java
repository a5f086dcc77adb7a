/*
 * Holds named static int arrays of attribute identifiers, grouped by name, with the values kept
 * exactly as written. No code in this class reads them.
 */
package ui.dialog;

public abstract class ViewAttrs {
    /**
     * final fixes each array reference, but the elements of every array here can still be
     * overwritten by any caller.
     */
    public static final int[] titleAttrs = new int[]{
            16842994
    };

    public static final int[] labelAttrs = new int[]{
            2130969079,
            2130969087
    };


    public static final int[] iconAttrs = new int[]{
            2130969969,
            2130969970,
            2130969971
    };

    public static final int[]  colorAttrs=new int[]{
            2130970169
    };

    public static final int[] sizeAttrs = new int[]{
            2130969370,
            2130970050
    };

    public static final int[]  marginAttrs=new int[]{
            2130970092
    };

    /**
     * paddingAttrs holds 20 consecutive values, in ascending order like the entries of the other
     * arrays.
     */
    public static final int[] paddingAttrs = new int[]{
            2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690,
            2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699,
            2130968700, 2130968701, 2130968702, 2130968703
    };

    public static final int[] shapeAttrs = new int[]{
            2130969180, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248,
            2130969300, 2130969919
    };


    public static final int[] stateAttrs = new int[]{
            16842801, 16842901, 16842903, 16842904, 16842927, 16843087, 16844093, 16844094,
            2130970663
    };


    public static final int[] motionAttrs = new int[]{
            2130969119, 2130970032, 2130970033, 2130970312
    };

    /**
     * layoutAttrs is the largest group, with 47 entries in ascending order.
     */
    public static final int[] layoutAttrs = new int[]{
            16842964, 2130968683, 2130968824, 2130969680, 2130969681, 2130969682, 2130969683,
            2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969692,
            2130969693, 2130969698, 2130969700, 2130969702, 2130970064, 2130970065, 2130970066, 2130970067, 2130970068,
            2130970069, 2130970070, 2130970071, 2130970072, 2130970073, 2130970074, 2130970075, 2130970076, 2130970077,
            2130970591, 2130970594, 2130970596, 2130970597, 2130970598, 2130970599, 2130970600, 2130970601, 2130970602,
            2130970603, 2130970611, 2130970613, 2130970614
    };
}
