// Stand-in for the dlc common library's error-text hook (cn.dlc.commonlibrary.okgo.translator.ErrorTranslator).
package cn.dlc.commonlibrary.okgo.translator;

public interface ErrorTranslator {

    String translate(Throwable throwable);
}
