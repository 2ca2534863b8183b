package app.game;

/**
 * ordinal() and values() follow this declaration order.
 */
public enum GameScreen {
    
    SPLASH,
    
    MENU,
    
    GAME,
    
    GAMEEND,
    DEFAULT
    ;
}
