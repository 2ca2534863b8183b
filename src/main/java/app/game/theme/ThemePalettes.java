/*
 * Supplies the fixed colour set for each GameTheme. themeFor switches on the theme's ordinal and
 * builds two fresh SparseIntArray tables keyed by tile value, one for tile fill and one for tile
 * text. It passes them, with seven single colours, to ThemeConfig. The ThemeConfig constructor
 * allocates two float-colour maps, chosen by its mask argument, and fills them from the int tables
 * through fillColorMap. Each config therefore carries each table twice: as packed ints and as 0..1
 * RgbColor triples. GameTheme attaches three flags and a shade amount to each theme.
 */
package app.game.theme;

import android.util.SparseArray;
import android.util.SparseIntArray;

import graphics.RgbColor;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static members and nested types, and keeps no state between calls, because every
 * palette is rebuilt on each themeFor call.
 */
public final class ThemePalettes {
    /**
     * Returns a new ThemeConfig with new tables on every call. Two calls for the same theme yield
     * configs that share no map, and changing one returned table has no effect on later calls.
     */
    public static final ThemeConfig themeFor(GameTheme gameTheme) {
        // A null theme is rejected here, before ordinal() would be called on it.
        Intrinsics.checkNotNullParameter(gameTheme, "gameTheme");
        // Cases 1 to 11 cover every ordinal except 0, and the case number is the ordinal. For
        // example, NIGHT, the sixth constant, has ordinal 5 and lands in case 5.
        switch (gameTheme.ordinal()) {
            // Every case takes the same steps: fill a tile table, fill a text table, then pass
            // both with seven single colours and mask 1280 to ThemeConfig, which derives the float
            // maps.
            case 1:
                // Every tile and text table in this method fills the same 17 keys, the powers of
                // two from 2 (2^1) to 0x20000 (2^17, 131072). Any other value has no entry in
                // either table.
                SparseIntArray originalTileColors = new SparseIntArray();
                originalTileColors.put(2, -6946561);
                originalTileColors.put(4, -1043366);
                originalTileColors.put(8, -14053);
                originalTileColors.put(16, -16725991);
                originalTileColors.put(32, -16738858);
                originalTileColors.put(64, -3669891);
                originalTileColors.put(128, -43237);
                originalTileColors.put(256, -14100570);
                originalTileColors.put(512, -12839761);
                originalTileColors.put(1024, -1048541);
                originalTileColors.put(2048, -12188306);
                originalTileColors.put(4096, -65288);
                originalTileColors.put(8192, -7929786);
                originalTileColors.put(16384, -16733581);
                originalTileColors.put(32768, -19456);
                originalTileColors.put(0x10000, -4934476);
                originalTileColors.put(0x20000, -4096);
                SparseIntArray originalTextColors = new SparseIntArray();
                originalTextColors.put(2, -1);
                originalTextColors.put(4, -1);
                originalTextColors.put(8, -1);
                originalTextColors.put(16, -1);
                originalTextColors.put(32, -1);
                originalTextColors.put(64, -1);
                originalTextColors.put(128, -1);
                originalTextColors.put(256, -1);
                originalTextColors.put(512, -1);
                originalTextColors.put(1024, -1);
                originalTextColors.put(2048, -1);
                originalTextColors.put(4096, -1);
                originalTextColors.put(8192, -1);
                originalTextColors.put(16384, -1);
                originalTextColors.put(32768, -1);
                originalTextColors.put(0x10000, -1);
                // The one exception, -14606592, is not used by any of this theme's seven
                // single-colour arguments.
                originalTextColors.put(0x20000, -14606592);
                // The argument order is backgroundColor, fontColor, titleFontColor, scoreFontColor, addingFontColor,
                // fieldColor, emptyTileColor. Swapping two ints still compiles but paints the wrong part.
                // 1280 is 256 | 1024, so both float colour maps are built.
                return new ThemeConfig(-6931246, -1, -6615076, -1, -14053, -15461356, -13092808, originalTileColors, null, originalTextColors, null, 1280);
            case 2:
                // All six keys from 4096 upward share -12830158, so in this theme tiles of 4096
                // and above are told apart only by their number.
                SparseIntArray classicTileColors = new SparseIntArray();
                classicTileColors.put(2, -1121062);
                classicTileColors.put(4, -1187640);
                classicTileColors.put(8, -872071);
                classicTileColors.put(16, -682653);
                classicTileColors.put(32, -623521);
                classicTileColors.put(64, -631237);
                classicTileColors.put(128, -1192078);
                classicTileColors.put(256, -1192863);
                classicTileColors.put(512, -1193904);
                classicTileColors.put(1024, -1194689);
                classicTileColors.put(2048, -1195474);
                classicTileColors.put(4096, -12830158);
                classicTileColors.put(8192, -12830158);
                classicTileColors.put(16384, -12830158);
                classicTileColors.put(32768, -12830158);
                classicTileColors.put(0x10000, -12830158);
                classicTileColors.put(0x20000, -12830158);
                // Keys 2 and 4 use -8950171, the same int passed below as addingFontColor. Every
                // other key uses -395534, the int passed as fontColor.
                SparseIntArray classicTextColors = new SparseIntArray();
                classicTextColors.put(2, -8950171);
                classicTextColors.put(4, -8950171);
                classicTextColors.put(8, -395534);
                classicTextColors.put(16, -395534);
                classicTextColors.put(32, -395534);
                classicTextColors.put(64, -395534);
                classicTextColors.put(128, -395534);
                classicTextColors.put(256, -395534);
                classicTextColors.put(512, -395534);
                classicTextColors.put(1024, -395534);
                classicTextColors.put(2048, -395534);
                classicTextColors.put(4096, -395534);
                classicTextColors.put(8192, -395534);
                classicTextColors.put(16384, -395534);
                classicTextColors.put(32768, -395534);
                classicTextColors.put(0x10000, -395534);
                classicTextColors.put(0x20000, -395534);
                // Of this theme's seven single colours, only scoreFontColor is -1.
                return new ThemeConfig(-329489, -395534, -1121058, -1, -8950171, -4477536, -3358285, classicTileColors, null, classicTextColors, null, 1280);
            case 3:
                // Keys are put in no sorted order here, and that changes nothing. SparseIntArray
                // keeps its keys sorted, so the table, and the order in which fillColorMap walks
                // it, come out as if the keys were put in ascending order.
                SparseIntArray relaxingTileColors = new SparseIntArray();
                relaxingTileColors.put(2, -77201);
                relaxingTileColors.put(4, -1077609);
                relaxingTileColors.put(8, -5051787);
                relaxingTileColors.put(16, -1195112);
                relaxingTileColors.put(256, -4464147);
                relaxingTileColors.put(64, -938403);
                relaxingTileColors.put(32, -6899969);
                relaxingTileColors.put(16384, -19544);
                relaxingTileColors.put(512, -2124324);
                relaxingTileColors.put(1024, -1123675);
                relaxingTileColors.put(2048, -3459);
                relaxingTileColors.put(8192, -3735614);
                relaxingTileColors.put(4096, -8285712);
                relaxingTileColors.put(0x10000, -12309);
                relaxingTileColors.put(32768, -2687094);
                relaxingTileColors.put(128, -30608);
                relaxingTileColors.put(0x20000, -11152);
                // Each text entry is one of two ints. Keys 4, 32, 128, 512, 4096 and 16384 get
                // -3109, which is also the backgroundColor argument. The other eleven keys get
                // -8357266, which is also the fieldColor argument.
                SparseIntArray relaxingTextColors = new SparseIntArray();
                relaxingTextColors.put(2, -8357266);
                relaxingTextColors.put(4, -3109);
                relaxingTextColors.put(8, -8357266);
                relaxingTextColors.put(16, -8357266);
                relaxingTextColors.put(64, -8357266);
                relaxingTextColors.put(32, -3109);
                relaxingTextColors.put(256, -8357266);
                relaxingTextColors.put(128, -3109);
                relaxingTextColors.put(512, -3109);
                relaxingTextColors.put(1024, -8357266);
                relaxingTextColors.put(2048, -8357266);
                relaxingTextColors.put(4096, -3109);
                relaxingTextColors.put(8192, -8357266);
                relaxingTextColors.put(16384, -3109);
                relaxingTextColors.put(32768, -8357266);
                relaxingTextColors.put(0x10000, -8357266);
                relaxingTextColors.put(0x20000, -8357266);
                // fontColor and scoreFontColor are both -67352 in this theme.
                return new ThemeConfig(-3109, -67352, -1251882, -67352, -293600, -8357266, -4213084, relaxingTileColors, null, relaxingTextColors, null, 1280);
            // The text is -1 for every value except 0x20000. That value reuses -14671580, the same
            // int passed as emptyTileColor below.
            case 4:
                SparseIntArray materialTileColors = new SparseIntArray();
                materialTileColors.put(2, -10603087);
                materialTileColors.put(4, -2614432);
                materialTileColors.put(8, -19712);
                materialTileColors.put(16, -12345273);
                materialTileColors.put(32, -16540699);
                materialTileColors.put(64, -2817799);
                materialTileColors.put(128, -765666);
                materialTileColors.put(256, -16742021);
                materialTileColors.put(512, -13022805);
                materialTileColors.put(1024, -4587507);
                materialTileColors.put(2048, -11922292);
                materialTileColors.put(4096, -240498);
                materialTileColors.put(8192, -7471048);
                materialTileColors.put(16384, -16725933);
                materialTileColors.put(32768, -28416);
                materialTileColors.put(0x10000, -9079435);
                materialTileColors.put(0x20000, -5632);
                SparseIntArray materialTextColors = new SparseIntArray();
                materialTextColors.put(2, -1);
                materialTextColors.put(4, -1);
                materialTextColors.put(8, -1);
                materialTextColors.put(16, -1);
                materialTextColors.put(32, -1);
                materialTextColors.put(64, -1);
                materialTextColors.put(128, -1);
                materialTextColors.put(256, -1);
                materialTextColors.put(512, -1);
                materialTextColors.put(1024, -1);
                materialTextColors.put(2048, -1);
                materialTextColors.put(4096, -1);
                materialTextColors.put(8192, -1);
                materialTextColors.put(16384, -1);
                materialTextColors.put(32768, -1);
                materialTextColors.put(0x10000, -1);
                materialTextColors.put(0x20000, -14671580);
                // This call and COLORFUL's share fontColor, titleFontColor, addingFontColor,
                // fieldColor and emptyTileColor. Of the seven single colours, the two themes
                // differ only in backgroundColor and scoreFontColor.
                return new ThemeConfig(-13289926, -1, -7845131, -1, -256, -15592683, -14671580, materialTileColors, null, materialTextColors, null, 1280);
            case 5:
                SparseIntArray nightTileColors = new SparseIntArray();
                nightTileColors.put(2, -11064466);
                nightTileColors.put(4, -6153909);
                nightTileColors.put(8, -4235240);
                nightTileColors.put(16, -11702735);
                nightTileColors.put(32, -12754304);
                nightTileColors.put(64, -6353013);
                nightTileColors.put(128, -5291995);
                nightTileColors.put(256, -13477563);
                nightTileColors.put(512, -12372120);
                nightTileColors.put(1024, -8254186);
                nightTileColors.put(2048, -12183975);
                nightTileColors.put(4096, -4312512);
                nightTileColors.put(8192, -9827028);
                nightTileColors.put(16384, -3964652);
                nightTileColors.put(32768, -8751090);
                nightTileColors.put(0x10000, -10136245);
                nightTileColors.put(0x20000, -3630057);
                // Unlike the themes that use one text colour for most keys, each key here has its
                // own text entry, though 1024 and 8192 both get -9009.
                SparseIntArray nightTextColors = new SparseIntArray();
                nightTextColors.put(2, -8748);
                nightTextColors.put(4, -8235);
                nightTextColors.put(8, -5672);
                nightTextColors.put(16, -137523);
                nightTextColors.put(32, -334120);
                nightTextColors.put(64, -8481);
                nightTextColors.put(128, -6954);
                nightTextColors.put(256, -465969);
                nightTextColors.put(512, -204845);
                nightTextColors.put(1024, -9009);
                nightTextColors.put(2048, -140591);
                nightTextColors.put(4096, -6951);
                nightTextColors.put(8192, -9009);
                nightTextColors.put(16384, -4643);
                nightTextColors.put(32768, -5680);
                nightTextColors.put(0x10000, -7215);
                nightTextColors.put(0x20000, -3872);
                // The titleFontColor -7845131 is also passed by MATERIAL, TEXTURAL, COLORFUL and
                // GLASS.
                return new ThemeConfig(-14278883, -402486, -7845131, -599352, -688361, -15922679, -15001577, nightTileColors, null, nightTextColors, null, 1280);
            // These tile and text tables match GLASS entry for entry. The two themes differ only
            // in the backgroundColor, titleFontColor, fieldColor and emptyTileColor arguments, so editing one table leaves
            // the other unchanged.
            case 6:
                SparseIntArray cyberpunkTileColors = new SparseIntArray();
                cyberpunkTileColors.put(2, -15069876);
                cyberpunkTileColors.put(4, -13959120);
                cyberpunkTileColors.put(8, -13819096);
                cyberpunkTileColors.put(16, -16635100);
                cyberpunkTileColors.put(32, -16372916);
                cyberpunkTileColors.put(64, -13828021);
                cyberpunkTileColors.put(128, -13824218);
                cyberpunkTileColors.put(256, -16372935);
                cyberpunkTileColors.put(512, -16443060);
                cyberpunkTileColors.put(1024, -13827550);
                cyberpunkTileColors.put(2048, -14811060);
                cyberpunkTileColors.put(4096, -13828040);
                cyberpunkTileColors.put(8192, -13817012);
                cyberpunkTileColors.put(16384, -14931165);
                cyberpunkTileColors.put(32768, -13820383);
                cyberpunkTileColors.put(0x10000, -16580276);
                cyberpunkTileColors.put(0x20000, -13817823);
                SparseIntArray cyberpunkTextColors = new SparseIntArray();
                cyberpunkTextColors.put(2, -7451137);
                cyberpunkTextColors.put(4, -720809);
                cyberpunkTextColors.put(8, -11737);
                cyberpunkTextColors.put(16, -16515312);
                cyberpunkTextColors.put(32, -15138817);
                cyberpunkTextColors.put(64, -65288);
                cyberpunkTextColors.put(128, -43237);
                cyberpunkTextColors.put(256, -15204469);
                cyberpunkTextColors.put(512, -15428611);
                cyberpunkTextColors.put(1024, -62462);
                cyberpunkTextColors.put(2048, -5635841);
                cyberpunkTextColors.put(4096, -65404);
                cyberpunkTextColors.put(8192, -1);
                cyberpunkTextColors.put(16384, -6422774);
                cyberpunkTextColors.put(32768, -19456);
                cyberpunkTextColors.put(0x10000, -16251137);
                cyberpunkTextColors.put(0x20000, -4096);
                // The GameTheme constants for this theme and GLASS are built with identical
                // arguments. Apart from their ordinals, the two themes are therefore distinguished
                // only by the four differing colours.
                return new ThemeConfig(-14351786, -4352, -14155777, -4352, -124673, -16646104, -15461833, cyberpunkTileColors, null, cyberpunkTextColors, null, 1280);
            // One tile colour and one text colour serve every value, so tiles differ only by their
            // number. The text colour equals the fieldColor argument below.
            case 7:
                SparseIntArray colorlessTileColors = new SparseIntArray();
                colorlessTileColors.put(2, -3355444);
                colorlessTileColors.put(4, -3355444);
                colorlessTileColors.put(8, -3355444);
                colorlessTileColors.put(16, -3355444);
                colorlessTileColors.put(32, -3355444);
                colorlessTileColors.put(64, -3355444);
                colorlessTileColors.put(128, -3355444);
                colorlessTileColors.put(256, -3355444);
                colorlessTileColors.put(512, -3355444);
                colorlessTileColors.put(1024, -3355444);
                colorlessTileColors.put(2048, -3355444);
                colorlessTileColors.put(4096, -3355444);
                colorlessTileColors.put(8192, -3355444);
                colorlessTileColors.put(16384, -3355444);
                colorlessTileColors.put(32768, -3355444);
                colorlessTileColors.put(0x10000, -3355444);
                colorlessTileColors.put(0x20000, -3355444);
                SparseIntArray colorlessTextColors = new SparseIntArray();
                colorlessTextColors.put(2, -16777216);
                colorlessTextColors.put(4, -16777216);
                colorlessTextColors.put(8, -16777216);
                colorlessTextColors.put(16, -16777216);
                colorlessTextColors.put(32, -16777216);
                colorlessTextColors.put(64, -16777216);
                colorlessTextColors.put(128, -16777216);
                colorlessTextColors.put(256, -16777216);
                colorlessTextColors.put(512, -16777216);
                colorlessTextColors.put(1024, -16777216);
                colorlessTextColors.put(2048, -16777216);
                colorlessTextColors.put(4096, -16777216);
                colorlessTextColors.put(8192, -16777216);
                colorlessTextColors.put(16384, -16777216);
                colorlessTextColors.put(32768, -16777216);
                colorlessTextColors.put(0x10000, -16777216);
                colorlessTextColors.put(0x20000, -16777216);
                // backgroundColor here is -13289926, the same int MATERIAL passes.
                return new ThemeConfig(-13289926, -1249295, -6250336, -2039584, -3289651, -16777216, -15066598, colorlessTileColors, null, colorlessTextColors, null, 1280);
            case 8:
                // Tile 4 gets -60321, the same int this theme passes as addingFontColor.
                SparseIntArray texturalTileColors = new SparseIntArray();
                texturalTileColors.put(2, -7012097);
                texturalTileColors.put(4, -60321);
                texturalTileColors.put(8, -342501);
                texturalTileColors.put(16, -16725933);
                texturalTileColors.put(32, -15158534);
                texturalTileColors.put(64, -2749546);
                texturalTileColors.put(128, -36595);
                texturalTileColors.put(256, -16001340);
                texturalTileColors.put(512, -11968033);
                texturalTileColors.put(1024, -65498);
                texturalTileColors.put(2048, -10221407);
                texturalTileColors.put(4096, -2096935);
                texturalTileColors.put(8192, -4587424);
                texturalTileColors.put(16384, -16000623);
                texturalTileColors.put(32768, -348416);
                texturalTileColors.put(0x10000, -4342339);
                texturalTileColors.put(0x20000, -201728);
                // Every text entry is -16777216, the same single text colour COLORLESS uses.
                SparseIntArray texturalTextColors = new SparseIntArray();
                texturalTextColors.put(2, -16777216);
                texturalTextColors.put(4, -16777216);
                texturalTextColors.put(8, -16777216);
                texturalTextColors.put(16, -16777216);
                texturalTextColors.put(32, -16777216);
                texturalTextColors.put(64, -16777216);
                texturalTextColors.put(128, -16777216);
                texturalTextColors.put(256, -16777216);
                texturalTextColors.put(512, -16777216);
                texturalTextColors.put(1024, -16777216);
                texturalTextColors.put(2048, -16777216);
                texturalTextColors.put(4096, -16777216);
                texturalTextColors.put(8192, -16777216);
                texturalTextColors.put(16384, -16777216);
                texturalTextColors.put(32768, -16777216);
                texturalTextColors.put(0x10000, -16777216);
                texturalTextColors.put(0x20000, -16777216);
                // scoreFontColor -550912 and fieldColor -15592683 match COLORFUL's. emptyTileColor
                // -14671577 is not equal to the -14671580 that MATERIAL and COLORFUL pass.
                return new ThemeConfig(-13947074, -14739, -7845131, -550912, -60321, -15592683, -14671577, texturalTileColors, null, texturalTextColors, null, 1280);
            case 9:
                // The addingFontColor passed below, -14053, is the same int ORIGINAL passes as
                // addingFontColor and uses for its tile 8.
                SparseIntArray smokyTileColors = new SparseIntArray();
                smokyTileColors.put(2, -7321857);
                smokyTileColors.put(4, -2614181);
                smokyTileColors.put(8, -26880);
                smokyTileColors.put(16, -14820762);
                smokyTileColors.put(32, -13593857);
                smokyTileColors.put(64, -53365);
                smokyTileColors.put(128, -46788);
                smokyTileColors.put(256, -13836600);
                smokyTileColors.put(512, -13085441);
                smokyTileColors.put(1024, -584940);
                smokyTileColors.put(2048, -10086992);
                smokyTileColors.put(4096, -634113);
                smokyTileColors.put(8192, -7471048);
                smokyTileColors.put(16384, -8913065);
                smokyTileColors.put(32768, -1530356);
                smokyTileColors.put(0x10000, -6184543);
                smokyTileColors.put(0x20000, -1441974);
                // Text is -1 for every key except 16384 and 0x20000, which each get a separate
                // int.
                SparseIntArray smokyTextColors = new SparseIntArray();
                smokyTextColors.put(2, -1);
                smokyTextColors.put(4, -1);
                smokyTextColors.put(8, -1);
                smokyTextColors.put(16, -1);
                smokyTextColors.put(32, -1);
                smokyTextColors.put(64, -1);
                smokyTextColors.put(128, -1);
                smokyTextColors.put(256, -1);
                smokyTextColors.put(512, -1);
                smokyTextColors.put(1024, -1);
                smokyTextColors.put(2048, -1);
                smokyTextColors.put(4096, -1);
                smokyTextColors.put(8192, -1);
                smokyTextColors.put(16384, -13605341);
                smokyTextColors.put(32768, -1);
                smokyTextColors.put(0x10000, -1);
                smokyTextColors.put(0x20000, -10656226);
                return new ThemeConfig(-12237991, -1973790, -5987406, -1, -14053, -15001282, -13027497, smokyTileColors, null, smokyTextColors, null, 1280);
            // backgroundColor and fontColor are both -1 here. Most text entries equal the emptyTileColor
            // argument; only 2, 512 and 2048 differ.
            case 10:
                SparseIntArray colorfulTileColors = new SparseIntArray();
                colorfulTileColors.put(2, -9568019);
                colorfulTileColors.put(4, -2097051);
                colorfulTileColors.put(8, -2059008);
                colorfulTileColors.put(16, -16261120);
                colorfulTileColors.put(32, -16727328);
                colorfulTileColors.put(64, -4063008);
                colorfulTileColors.put(128, -2077952);
                colorfulTileColors.put(256, -16719723);
                colorfulTileColors.put(512, -16773152);
                colorfulTileColors.put(1024, -2097152);
                colorfulTileColors.put(2048, -11467392);
                colorfulTileColors.put(4096, -2096973);
                colorfulTileColors.put(8192, -16748320);
                colorfulTileColors.put(16384, -16719782);
                colorfulTileColors.put(32768, -3481600);
                colorfulTileColors.put(0x10000, -9079435);
                colorfulTileColors.put(0x20000, -6716401);
                SparseIntArray colorfulTextColors = new SparseIntArray();
                colorfulTextColors.put(2, -15132132);
                colorfulTextColors.put(4, -14671580);
                colorfulTextColors.put(8, -14671580);
                colorfulTextColors.put(16, -14671580);
                colorfulTextColors.put(32, -14671580);
                colorfulTextColors.put(64, -14671580);
                colorfulTextColors.put(128, -14671580);
                colorfulTextColors.put(256, -14671580);
                colorfulTextColors.put(512, -15461097);
                colorfulTextColors.put(1024, -14671580);
                colorfulTextColors.put(2048, -15461097);
                colorfulTextColors.put(4096, -14671580);
                colorfulTextColors.put(8192, -14671580);
                colorfulTextColors.put(16384, -14671580);
                colorfulTextColors.put(32768, -14671580);
                colorfulTextColors.put(0x10000, -14671580);
                colorfulTextColors.put(0x20000, -14671580);
                return new ThemeConfig(-1, -1, -7845131, -550912, -256, -15592683, -14671580, colorfulTileColors, null, colorfulTextColors, null, 1280);
            // Reached for ordinal 11, the last constant.
            case 11:
                SparseIntArray glassTileColors = new SparseIntArray();
                glassTileColors.put(2, -15069876);
                glassTileColors.put(4, -13959120);
                glassTileColors.put(8, -13819096);
                glassTileColors.put(16, -16635100);
                glassTileColors.put(32, -16372916);
                glassTileColors.put(64, -13828021);
                glassTileColors.put(128, -13824218);
                glassTileColors.put(256, -16372935);
                glassTileColors.put(512, -16443060);
                glassTileColors.put(1024, -13827550);
                glassTileColors.put(2048, -14811060);
                glassTileColors.put(4096, -13828040);
                glassTileColors.put(8192, -13817012);
                glassTileColors.put(16384, -14931165);
                glassTileColors.put(32768, -13820383);
                glassTileColors.put(0x10000, -16580276);
                glassTileColors.put(0x20000, -13817823);
                SparseIntArray glassTextColors = new SparseIntArray();
                glassTextColors.put(2, -7451137);
                glassTextColors.put(4, -720809);
                glassTextColors.put(8, -11737);
                glassTextColors.put(16, -16515312);
                glassTextColors.put(32, -15138817);
                glassTextColors.put(64, -65288);
                glassTextColors.put(128, -43237);
                glassTextColors.put(256, -15204469);
                glassTextColors.put(512, -15428611);
                glassTextColors.put(1024, -62462);
                glassTextColors.put(2048, -5635841);
                glassTextColors.put(4096, -65404);
                glassTextColors.put(8192, -1);
                glassTextColors.put(16384, -6422774);
                glassTextColors.put(32768, -19456);
                glassTextColors.put(0x10000, -16251137);
                glassTextColors.put(0x20000, -4096);
                return new ThemeConfig(-9830145, -4352, -7845131, -4352, -124673, -16513786, -15596503, glassTileColors, null, glassTextColors, null, 1280);
            default:
                // The thrown object is a plain checked Exception, not a RuntimeException, so a
                // caller that catches only RuntimeException lets it through. The throw keyword in
                // front of sneakyThrow tells the compiler that this branch ends without a return.
                // sneakyThrow itself throws, so its return value is never produced.
                throw sneakyThrow(new Exception("Wrong game theme!"));
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at the call site as RuntimeException, so no throws clause is needed there.
        // The cast is unchecked and erased, so it never fails, and the original Throwable
        // propagates unchanged.
        throw (T) thrown;
    }

    // converts packed RGB ints into float colour components in the 0..1 range
    public static final void fillColorMap(SparseArray colorsArray, SparseIntArray colorValues) {
        // Only the destination is checked. A null colorValues fails at the size() call just below.
        Intrinsics.checkNotNullParameter(colorsArray, "colorsArray");
        int size = colorValues.size();
        // An empty table gives size 0, so the loop is skipped and colorsArray is left unchanged.
        if (size > 0) {
            int index = 0;
            // Walks index from 0 to size - 1. keyAt returns keys in ascending order, so entries
            // are added smallest key first.
            while (true) {
                int next = index + 1;
                int keyAt = colorValues.keyAt(index);
                int valueAt = colorValues.valueAt(index);
                // Each channel is shifted down, masked with 255 (which drops the alpha byte and
                // any sign bits) and divided by 255. For example, 0xFF8000 gives red 1.0, green
                // 128/255 ≈ 0.502 and blue 0.0, and -1 gives 1.0 for all three. put overwrites a
                // key already present in colorsArray.
                colorsArray.put(keyAt, new RgbColor(((valueAt >> 16) & 255) / 255.0f, ((valueAt >> 8) & 255) / 255.0f, (valueAt & 255) / 255.0f));
                // Stops after the entry at index size - 1 has been written.
                if (next >= size) {
                    break;
                }
                index = next;
            }
        }
    }

    /**
     * Holds one theme's seven packed single colours, the two int tables passed in, and the two
     * float maps derived from them. Each float map has exactly the keys of its source table.
     */
    public static final class ThemeConfig {
        public final int fontColor;
        public final int backgroundColor;
        public final int titleFontColor;
        public final int scoreFontColor;
        public final int addingFontColor;
        public final int fieldColor;
        public final int emptyTileColor;
        public final SparseArray<RgbColor> textColors;
        public final SparseIntArray tileValueColors;
        public final SparseIntArray textColorTable;
        public final SparseArray<RgbColor> tileColors;

        /**
         * The steps run in this order: allocate maps from the mask, null-check them, assign the
         * fields, then fill. The fill must follow assignment because it reads this.tileColors and
         * this.textColors.
         */
        public ThemeConfig(int backgroundColor, int fontColor, int titleFontColor, int scoreFontColor, int addingFontColor, int fieldColor, int emptyTileColor, SparseIntArray tileValueColors, SparseArray tileColorsArray, SparseIntArray textColorTable, SparseArray textColorsArray, int defaultsMask) {
            SparseArray<RgbColor> tileColorsMap = null;
            SparseArray<RgbColor> textColorsMap = null;
            // bits 256 and 1024 of the mask request fresh tile and text colour maps
            if ((defaultsMask & 256) != 0) {
                tileColorsMap = new SparseArray<RgbColor>();
            } else {
                tileColorsMap = null;
            }
            if ((defaultsMask & 1024) != 0) {
                textColorsMap = new SparseArray<RgbColor>();
            }
            // If bit 256 or 1024 is clear, the matching map is still null here and this check
            // throws. Every themeFor call passes 1280, which has both bits set.
            Intrinsics.checkNotNullParameter(tileColorsMap, "tileColors");
            Intrinsics.checkNotNullParameter(textColorsMap, "textColors");
            this.backgroundColor = backgroundColor;
            this.fontColor = fontColor;
            this.titleFontColor = titleFontColor;
            this.scoreFontColor = scoreFontColor;
            this.addingFontColor = addingFontColor;
            this.fieldColor = fieldColor;
            this.emptyTileColor = emptyTileColor;
            this.tileValueColors = tileValueColors;
            this.tileColors = tileColorsMap;
            this.textColorTable = textColorTable;
            this.textColors = textColorsMap;
            // The int tables are stored as given and the float maps are filled once here. Later
            // changes to tileValueColors or textColorTable do not reach tileColors or textColors.
            ThemePalettes.fillColorMap(this.tileColors, tileValueColors);
            ThemePalettes.fillColorMap(this.textColors, textColorTable);
        }
    }

    /**
     * Constants are positional: the constructor takes hasColorBlindMode, hasStrokeMode, hasGlow,
     * shadeAmount, which is not the field declaration order. Ordinals drive themeFor, so the
     * order must stay in step with its cases.
     */
    public enum GameTheme {
        /**
         * Ordinal 0 has no palette in themeFor, which throws for it. Across the constants,
         * shadeAmount ranges from 0.1 to 0.25.
         */
        CUSTOM(false, false, false, 0.2f),
        /**
         * Ordinal 1, handled by case 1 of themeFor. The following constants take ordinals 2 to 11
         * in order, ending with GLASS.
         */
        ORIGINAL(true, true, false, 0.2f),
        /**
         * CLASSIC's 0.1 is the smallest shadeAmount.
         */
        CLASSIC(true, false, false, 0.1f),
        RELAXING(true, false, false, 0.15f),
        MATERIAL(true, true, true, 0.2f),
        NIGHT(true, true, false, 0.2f),
        /**
         * Same four arguments as GLASS.
         */
        CYBERPUNK(true, true, true, 0.25f),
        COLORLESS(false, true, false, 0.2f),
        /**
         * TEXTURAL is the only constant besides CUSTOM with all three flags false.
         */
        TEXTURAL(false, false, false, 0.2f),
        SMOKY(true, true, true, 0.2f),
        COLORFUL(false, true, true, 0.2f),
        GLASS(true, true, true, 0.25f);

        public final boolean hasGlow;
        public final boolean hasStrokeMode;
        public final float shadeAmount;
        public final boolean hasColorBlindMode;

        private GameTheme(boolean hasColorBlindMode, boolean hasStrokeMode, boolean hasGlow, float shadeAmount) {
            this.hasColorBlindMode = hasColorBlindMode;
            this.hasStrokeMode = hasStrokeMode;
            this.hasGlow = hasGlow;
            this.shadeAmount = shadeAmount;
        }
    }
}
