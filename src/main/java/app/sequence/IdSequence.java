package app.sequence;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 初期値を保持するクラス
 */
public final class IdSequence {

    // >>> Const Values
    /** 初期値（静的初期化子で代入するため定数として埋め込まれない） */
    public static final int INITIAL_VALUE;
    // <<< Const Values

    static {
        INITIAL_VALUE = 0;
        // 生成のみ行い、参照は保持しない
        new AtomicInteger(1);
    }

}
