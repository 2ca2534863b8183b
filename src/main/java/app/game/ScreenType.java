package app.game;

/**
 * Names the screens the game can show, plus a DEFAULT value.
 */
public enum ScreenType {
    
    SPLASH,
    
    MENU,
    
    GAME,
    
    GAMEEND,
    DEFAULT
    ;
}
