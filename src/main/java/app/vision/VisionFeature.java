package app.vision;

/**
 * Поддерживаемые функции.
 */
public enum VisionFeature {
  // Обнаружение лица
  FACE_DETECTION,
  // Рекомендация быстрого ответа
  SMART_REPLY,
  // Перевод текста
  TRANSLATE,
  // Извлечение именованных сущностей
  ENTITY_EXTRACTION,
  // Обнаружение токсичного содержимого
  TOXICITY_DETECTION,
  // Создание описаний для изображений
  IMAGE_CAPTIONING
}
